package app.start;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mi.global.bbs.BBSMainActivity;
import com.mi.global.bbslib.commonbiz.viewmodel.CommonViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.DiscoverViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.ForumViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.HeadlinesViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.HomeViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.PostDetailViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.ThreadListViewModel;
import com.mi.global.bbslib.commonbiz.viewmodel.TopicSearchViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The view models that the screens ask for take a repository, so only the Hilt component
 * (DaggerBBSApplication_HiltComponents_SingletonC's view model map) can make them: a screen's
 * factory makes each one (the search screen's, the tabs' and the post pages'), none falls to the
 * default factory. Runs under BBSApplication (app/start/robolectric.properties).
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class ScreenViewModelsTest {

    @Test
    public void theScreensViewModelsComeFromTheHiltComponent() {
        BBSMainActivity screen = Robolectric.buildActivity(BBSMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewModelProvider provider = new ViewModelProvider(screen);
        Class<?>[] asked = {ThreadListViewModel.class, ForumViewModel.class, HomeViewModel.class,
                HeadlinesViewModel.class, DiscoverViewModel.class, CommonViewModel.class,
                PostDetailViewModel.class, TopicSearchViewModel.class};
        for (Class<?> cls : asked) {
            @SuppressWarnings("unchecked")
            ViewModel model = provider.get((Class<ViewModel>) cls);
            assertSame(cls, model.getClass());
        }
    }
}
