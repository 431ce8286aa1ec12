/*
 * Stand-in for the ads SDK's executors (the SDK cannot be had here).
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The executors of the two background initialisation paths.
 */
public class ps {
    public static final Executor a = Executors.newCachedThreadPool();
    public static final Executor b = Executors.newCachedThreadPool();
}
