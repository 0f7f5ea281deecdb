package com.alibaba.android.arouter.routes;

import static org.junit.Assert.assertEquals;

import android.net.Uri;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.launcher.ARouter;
import com.xiaomi.bbs.recruit.view.EventAgreementActivity;
import com.xiaomi.bbs.recruit.view.UserRecruitCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * ARouter finds the route tables without scanning dex files: the build (build/RegisterRoutes.java)
 * has LogisticsCenter.loadRouterMap register every root, so init() loads the recruit module's root,
 * and a path of its "bbs" group resolves to its screen. A link's query is typed by the table's extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class RouteTablesTest {

    @Test
    public void initFindsTheRootsAndAPathResolvesToItsScreen() {
        ARouter.init(RuntimeEnvironment.getApplication());

        Postcard postcard = ARouter.getInstance().build("/bbs/recruit/view/UserRecruitCenterActivity");
        LogisticsCenter.completion(postcard);

        assertEquals(UserRecruitCenterActivity.class, postcard.getDestination());
        assertEquals(RouteType.ACTIVITY, postcard.getType());
        assertEquals("bbs", postcard.getGroup());
    }

    @Test
    public void aLinkGetsItsExtrasWithTheTypesOfTheTable() {
        ARouter.init(RuntimeEnvironment.getApplication());

        Postcard postcard = ARouter.getInstance().build(Uri.parse("bbs://host/bbs/recruit/view/EventAgreementActivity?order=3"));
        LogisticsCenter.completion(postcard);

        assertEquals(EventAgreementActivity.class, postcard.getDestination());
        assertEquals(3, postcard.getExtras().getInt("order"));
    }
}
