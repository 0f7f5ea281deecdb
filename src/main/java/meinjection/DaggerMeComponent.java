package meinjection;

import android.content.Context;

import androidx.room.Room;

import com.mi.global.bbslib.commonbiz.db.AppDatabase;
import com.mi.global.bbslib.me.MeApplication;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;

/**
 * The me module's application component (what Dagger builds for MeApplication when the module runs
 * as an app): it holds the one AppDatabase, made like the app component's (MiCommunityNew.db,
 * destructive migration), and injects it into the application's db.
 */
public final class DaggerMeComponent implements MeComponent {
    private final ApplicationContextModule applicationContextModule;

    private volatile AppDatabase appDatabase;

    /** The second argument is the generated builder's access marker; it is unused (the Hilt base passes null). */
    public DaggerMeComponent(ApplicationContextModule applicationContextModule, Object accessMarker) {
        this.applicationContextModule = applicationContextModule;
    }

    private AppDatabase getAppDatabase() {
        AppDatabase local = appDatabase;
        if (local == null) {
            synchronized (this) {
                local = appDatabase;
                if (local == null) {
                    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
                    local = Preconditions.checkNotNullFromProvides(
                            Room.databaseBuilder(context, AppDatabase.class, "MiCommunityNew.db")
                                    .fallbackToDestructiveMigration(false).build());
                    appDatabase = local;
                }
            }
        }
        return local;
    }

    @Override
    public void injectMeApplication(MeApplication instance) {
        instance.db = getAppDatabase();
    }
}
