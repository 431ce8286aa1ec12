/*
 * Keeps one process-wide wrapper around a private SharedPreferences file, created lazily on the
 * first getInstance call.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;

public final class SignInPrefs {
  public static SignInPrefs instance;
  public static final ReentrantLock lock = new ReentrantLock();
  public final ReentrantLock storageLock = new ReentrantLock();
  public final SharedPreferences preferences;

  public SignInPrefs(Context context) {
    this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
  }

  public static SignInPrefs getInstance(Context context) {
    Objects.requireNonNull(context);
    lock.lock();
    try {
      // The static lock makes concurrent first calls build only one instance. The application
      // context is kept rather than the caller's context.
      if (instance == null) {
        instance = new SignInPrefs(context.getApplicationContext());
      }
      return instance;
    } finally {
      lock.unlock();
    }
  }
}
