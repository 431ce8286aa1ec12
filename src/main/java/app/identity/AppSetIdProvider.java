package app.identity;

import tasks.PendingTask;

/** Provides a task that fetches the app set ID. */
public interface AppSetIdProvider {
    PendingTask getAppSetIdTask();
}
