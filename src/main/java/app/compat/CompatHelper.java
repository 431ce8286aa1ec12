/*
 * Wraps one of several unrelated objects in a single adapter class. The integer type field records
 * what the target field holds: shared preferences, the application context, a Paint, a list, an
 * accessibility node provider, a ContentInfo, a crop activity, a connection handler, or another
 * passed-in object. Each interface method casts target to the class it expects. A method therefore
 * only works on an instance whose target matches, and any other instance throws
 * ClassCastException. The static ad loader and the task continuation are separate entry points:
 * the first uses no instance state, and the second reads target as an app set ID lookup.
 */
package app.compat;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Bundle;
import android.view.ContentInfo;

import androidx.appcompat.widget.b0_2;
import androidx.appcompat.widget.q_2;
import androidx.emoji2.text.k_2;
import androidx.emoji2.text.n_2;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderBase;

import adconfig.AdConfig;

import adrequest.AdFormatType;
import adrequest.AdRequestInfo;

import api.ApiFailure;

import appset.AppSetIdLookup;

import callbacks.SuspensionCallback;

import com.google.android.gms.internal.ads.cf;
import com.google.android.gms.internal.ads.ct;
import com.google.android.gms.internal.ads.fg;
import com.google.android.gms.internal.ads.gf;
import com.google.android.gms.internal.ads.ps;
import com.google.android.gms.internal.ads.q6_2;
import com.google.android.gms.internal.ads.ro;
import com.google.android.gms.internal.ads.s6_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.view.GestureCropImageView;

import connection.ConnectionHandler;

import fontinfo.FontEntry;

import fonts.FontStyleReader;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import session.ConnectedCallback;

import support.AdLoadTask;
import support.ContentInfoAccess;

import taskutil.TaskUtils;

import tasks.PendingTask;
import tasks.TaskContinuation;

import util.QuoteUtils;

import wheel.ScrollWheelListener;

public class CompatHelper
        implements q_2, FontStyleReader, ContentInfoAccess, k_2, q6_2, SuspensionCallback, TaskContinuation, ConnectedCallback, ScrollWheelListener {
    /**
     * Lazily created by getInstance with type 0, so its target is the preferences object.
     */
    public static CompatHelper instance;
    public int type;
    public Object target;
    /**
     * Type 7 keeps the application context, not the passed one. Every other type opens the
     * "app_preference" preferences in private mode (0).
     */
    public CompatHelper(Context context, int type){
        this.type = type;
        if (type != 7) {
            this.target = context.getSharedPreferences("app_preference", 0);
            return;
        }
        this.target = context.getApplicationContext();
    }

    /**
     * The argument is ignored; the result matches CompatHelper(11), an anti-aliased Paint target.
     */
    public CompatHelper(Object self) {
        this.type = 11;
        this.target = new Paint(Paint.ANTI_ALIAS_FLAG);
    }
    /**
     * Type 11 gives a Paint and type 22 an empty list. Any other type gets a node provider built
     * around this instance, using the API 26 variant when SDK_INT is at least 26.
     */
    public CompatHelper(int type) {
        this.type = type;
        switch (type) {
            case 11:
                this.target = new Paint(Paint.ANTI_ALIAS_FLAG);
                break;
            case 22:
                this.target = new ArrayList();
                break;
            default:
                this.target = Build.VERSION.SDK_INT >= 26 ? new NodeProviderApi26(this)
                        : new NodeProviderBase(this);
                break;
        }
    }

    /**
     * Synchronized so that two racing first calls still create only one instance; the context
     * passed on later calls is ignored.
     */
    public static synchronized CompatHelper getInstance(final Context context) {
        if (instance == null) {
            instance = new CompatHelper(context, 0);
        }
        return instance;
    }
    @Override
    public final void b(QuoteUtils ss) {
        androidx.emoji2.text.a_2 threadFactory = new androidx.emoji2.text.a_2("EmojiCompatInitializer");
        // With zero core threads and an unbounded deque, one worker at most runs queued tasks in
        // order, and it ends after 15 idle seconds.
        ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(0, 1, 15L,
                TimeUnit.SECONDS, new LinkedBlockingDeque(), threadFactory);
        threadPoolExecutor.allowCoreThreadTimeOut(true);
        // The executor is handed to the task together with this object and the argument.
        threadPoolExecutor.execute(new n_2(this, ss, threadPoolExecutor));
    }
    /**
     * No command is handled; false is always returned.
     */
    public boolean onCommand(int action, int id, Bundle item) {
        return false;
    }
    @Override
    public final ContentInfo getWrapped() {
        return (ContentInfo) this.target;
    }

    @Override
    public final ClipData getClip() {
        return ((ContentInfo) this.target).getClip();
    }

    @Override
    public final int getFlags() {
        return ((ContentInfo) this.target).getFlags();
    }


    @Override
    public final int getSource() {
        return ((ContentInfo) this.target).getSource();
    }

    /**
     * The zoom step is scaleDelta times (max - min) / 15000. With min 1 and max 10, a delta of 100
     * changes the scale by 100 * 9 / 15000 = 0.06. A positive delta zooms in about the crop
     * rectangle's centre, and a negative one zooms out about the same point.
     */
    @Override
    public final void onScroll(float scaleDelta) {
        if (scaleDelta > 0) {
            ((UCropActivity) this.target).mGestureCropImageView.zoomInImage(
                    ((UCropActivity) this.target).mGestureCropImageView.getCurrentScale() + scaleDelta *
                            ((((UCropActivity) this.target).mGestureCropImageView.getMaxScale() - ((UCropActivity) this.target).mGestureCropImageView.getMinScale()) / 15000),
                    ((UCropActivity) this.target).mGestureCropImageView.mCropRect.centerX(), ((UCropActivity) this.target).mGestureCropImageView.mCropRect.centerY());
        } else {
            GestureCropImageView view = ((UCropActivity) this.target).mGestureCropImageView;
            float scale = view.getCurrentScale() + scaleDelta *
                    ((view.getMaxScale() - view.getMinScale()) / 15000);
            // Zoom out no further than the minimum scale.
            if (scale >= view.getMinScale()) {
                // postScale takes a factor rather than an absolute scale, so the target is divided
                // by the current scale: going from 2.0 to 1.94 passes 0.97.
                view.postScale(scale / view.getCurrentScale(),
                        view.mCropRect.centerX(), view.mCropRect.centerY());
            }
        }
    }

    @Override
    public final void onScrollEnd() {
        ((UCropActivity) this.target).mGestureCropImageView.setImageToWrapCropBounds(true);
    }

    @Override
    public final void onScrollStart() {
        ((UCropActivity) this.target).mGestureCropImageView.cancelAllAnimations();
    }

    @Override
    public final void h(s6_2 listener) {
        ((ct) this.target).c(listener);
    }

    @Override
    public final void onConnectionSuspended(final int arrowDegree) {
        ((ConnectionHandler) this.target).onConnectionSuspended(arrowDegree);
    }

    @Override
    public final void onConnected() {
        ((ConnectionHandler) this.target).onConnected();
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontEntry) obj).italic;
    }

    @Override
    public final int getWeight(Object obj) {
        return ((FontEntry) obj).weight;
    }

    /**
     * Both lookups always return null, whatever id is given.
     */
    public NodeInfo getItemOrNull(int id) {
        return null;
    }

    public NodeInfo getItemAt(int id) {
        return null;
    }

    /**
     * Valid only when target is a Paint, such as type 11.
     */
    public final void setPaintColor(final int value) {
        ((Paint) this.target).setColor(value);
    }

    public final void setPaintBlendMode(PorterDuff.Mode value) {
        ((Paint) this.target).setXfermode(new PorterDuffXfermode(value));
    }

    /**
     * If either flag is off, the ad is loaded through a new ro on the calling thread, and only the
     * request data is passed. The background path takes the whole request with task code 2 and
     * returns at once.
     */
    public static void loadBannerAd(Context context, AdRequestInfo adRequest, b0_2 callback) {
        AdFormatType format = AdFormatType.BANNER;
        gf.a(context);
        // With both flags on, loading runs on the background executor.
        if ((Boolean) fg.j.m()) {
            cf flag = gf.x9;
            if ((Boolean) AdConfig.instance.flags.get(flag)) {
                ps.b.execute(new AdLoadTask(context, format, adRequest, null, callback, 2));
                return;
            }
        }
        new ro(context, format, adRequest.requestData, null, 0).N(callback);
    }
    @Override
    public final Object then(PendingTask task) {
        AppSetIdLookup client = (AppSetIdLookup) this.target;
        if (!task.isSuccessful() && !task.canceled) {
            Exception e = task.getException();
            if (e instanceof ApiFailure) {
                // Some error codes are answered by the fallback provider; others become failed tasks.
                switch (((ApiFailure) e).status.statusCode) {
                    case 43001:
                    case 43002:
                    case 43003:
                    case 17:
                        task = client.fallback.getAppSetIdTask();
                        break;
                    case 43000:
                        task = TaskUtils.failedTask(
                                new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                        break;
                    case 15:
                        task = TaskUtils
                                .failedTask(new Exception("The operation to get app set ID timed out. Please try again later."));
                        break;
                    default:
                        break;
                }
            }
        }
        return task;
    }
    @Override
    public String toString() {
        switch (type){
            case 5:
                return "ContentInfoCompat{" + this.target + "}";
            default:
        return super.toString();}
    }
    public CompatHelper(ContentInfo contentInfo) {
        this.type = 5;
        // A null ContentInfo fails here with NullPointerException rather than later in the
        // getters.
        this.target = Objects.requireNonNull(contentInfo);
    }
    public CompatHelper(MaterialButtonToggleGroup ib) {
        // Stores the toggle group as target under type 17.
        this(17, ib);
    }
    /**
     * The caller must pair the type with a target of the class that the methods used on it will
     * cast to.
     */
    public CompatHelper(int type,Object o) {
        this.type = type;
        this.target = o;
    }

     /**
      * Target stays null here. Both distances are clamped into 0 to 1, so 0.1 and 0.6 are kept as
      * they are, and the swipe direction is set to 0.
      */
     public CompatHelper(SwipeDismissBehavior<?> swipeDismissBehavior) {
        this.type = 19;
        swipeDismissBehavior.alphaStartSwipeDistance = Math.min(Math.max(0.0F, 0.1F), 1.0F);
        swipeDismissBehavior.alphaEndSwipeDistance = Math.min(Math.max(0.0F, 0.6F), 1.0F);
        swipeDismissBehavior.swipeDirection = 0;
    }
}
