/*
 * Hosts a three-tab screen (home, mine, shake) in one frame container and switches tabs by hiding
 * and showing fragments rather than replacing them, so a tab keeps its state once it has been
 * added. onCreate gathers the tab icons and labels in index order 0 home, 1 mine, 2 shake, and
 * initView recovers or creates the first tab. Every switch goes through switchFragment, which
 * updates the selection highlight and may show a full-screen ad. The back key first returns to
 * home, then needs a second press within two seconds to exit. The activity registers on the
 * default EventBus in initView and unregisters in onDestroy.
 */
package com.veldalin.quan.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.veldalin.quan.ChargeSdk;
import com.veldalin.quan.R;
import com.veldalin.quan.adUtils.ADPlayerUtils;
import com.veldalin.quan.bean.EB_ClickEvent;
import com.veldalin.quan.ui.home.HomeFragment;
import com.veldalin.quan.ui.mine.MineFragment;
import com.veldalin.quan.utils.ToastUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChargeMainActivity extends AppCompatActivity {
    /**
     * Tab icons, with labels in the list below; a view's position in each list must equal the
     * fragmentId that switchFragment compares against when it sets the highlight.
     */
    private ArrayList<ImageView> imageViews = new ArrayList<>();
    private ArrayList<TextView> textViews = new ArrayList<>();
    public HomeFragment homeFragment;
    public MineFragment mineFragment;
    public ShakeFragment shakeFragment;
    public FragmentManager fragmentManager;

    /**
     * Time in milliseconds of the last back press that showed the exit toast; starting at 0 makes
     * the first press always show the toast.
     */
    public long clickBackTime = 0L;

    public Fragment currentFragment = null; //当前fragment

    /**
     * Time in milliseconds of the last ad shown, used by showInnerFullAd to drop ad requests that
     * come too close together.
     */
    private long lastAdTime = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //布局延伸到状态栏下方
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        //透明状态栏
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        setContentView(R.layout.walk_activity_main);
        imageViews.add(findViewById(R.id.img_home));
        imageViews.add(findViewById(R.id.img_mine));
        imageViews.add(findViewById(R.id.img_shake));
        textViews.add(findViewById(R.id.tv_home));
        textViews.add(findViewById(R.id.tv_mine));
        textViews.add(findViewById(R.id.tv_shake));

        initView();

    }



    public void initView() {
        // Registration happens here, so initView must run once per instance; registering the same
        // subscriber twice makes EventBus throw.
        EventBus.getDefault().register(this);

        fragmentManager = getSupportFragmentManager();
        // After a recreation the fragment manager has restored the tabs under their tags: they are
        // taken back, and the one left shown is the current one.
        homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(HomeFragment.class.getSimpleName());
        mineFragment = (MineFragment) fragmentManager.findFragmentByTag(MineFragment.class.getSimpleName());
        shakeFragment = (ShakeFragment) fragmentManager.findFragmentByTag(ShakeFragment.class.getSimpleName());
        // If more than one restored tab is visible, the last one in the order home, mine, shake
        // becomes current.
        for (Fragment tab : new Fragment[]{homeFragment, mineFragment, shakeFragment}) {
            if (tab != null && !tab.isHidden()) {
                currentFragment = tab;
            }
        }
        // On a first start the switch takes the currentFragment == null branch, so home becomes
        // the initial tab.
        clickHome(null);
    }


    @Subscribe (threadMode =  ThreadMode.MAIN)
    public void onEventMainThread(EB_ClickEvent event) {
    }

    @Override
    public void onDestroy() {
        // Undoes the register call in initView, so the bus no longer holds this destroyed
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    //首页
    public void clickHome(View view) {
        switchFragment(0);
    }

    //我的
    public void clickMine(View view) {
        switchFragment(1);
    }

    //扔汪汪
    public void clickShake(View view) {
        switchFragment(2);
    }

    //扔汪汪
    public void clickActionOfShake(){
        clickShake(null);
    }


    //全屏广告
    private  void showInnerFullAd() {
        //如果是付费用户，插屏广告都不显示

        if ("1".equals(ChargeSdk.getUserInfo().getMemberStatus())) {
            return;
        }

        long showTime = System.currentTimeMillis();

        long diff = showTime - lastAdTime;

        // Requests 500 ms or less apart are dropped. Example: switches at t=1000 and t=1400 give a
        // diff of 400, so the second shows no ad; a switch at t=1600 gives 600 and shows one.
        if (diff <= 500) {
            return;
        }

        lastAdTime = showTime;
        new ADPlayerUtils(this).showInnerFullAd("102436085");
    }

    /**
     * 切换fragment
     *
     * @param fragmentId 0 首页, 1 我的, 2 摇一摇
     */
    private void switchFragment(int fragmentId) {

        Fragment switchToFragment = null;

        // Each fragment is created on first use and then reused; callers pass only 0, 1 or 2, so
        // one of these cases always sets switchToFragment.
        switch (fragmentId) {
            case 0:
                if (null == homeFragment) {
                    homeFragment = new HomeFragment();
                }
                switchToFragment = homeFragment;
                break;
            case 1:
                if (null == mineFragment) {
                    mineFragment = new MineFragment();
                }
                switchToFragment = mineFragment;
                break;
            case 2:
                if (null == shakeFragment) {
                    shakeFragment = new ShakeFragment();
                }
                switchToFragment = shakeFragment;
                break;
        }


        //主要是判断当前显示的不是新的fragmnet 3种情况：正常没显示，正常来回切换，重复点击现实的fragment
        if (currentFragment != null && currentFragment != switchToFragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            //如果新的fragment还没有添加
            if (!switchToFragment.isAdded()) {
                // The tag is the class simple name, the same key initView passes to
                // findFragmentByTag after recreation; changing one without the other stops tabs
                // from being recovered.
                transaction.hide(currentFragment).add(R.id.frameLayout, switchToFragment, switchToFragment.getClass().getSimpleName())
                        .commitAllowingStateLoss();
            } else {
                transaction.hide(currentFragment).show(switchToFragment).commitAllowingStateLoss();
            }
            currentFragment = switchToFragment;
        } else if (currentFragment == null) {
            // The first tab uses a plain commit, which throws after state has been saved; this
            // branch is reached from initView during onCreate.
            fragmentManager.beginTransaction().add(R.id.frameLayout, switchToFragment, switchToFragment.getClass().getSimpleName()).commit();
            currentFragment = switchToFragment;
        }

        // Only the views at index fragmentId are selected; for example id 1 selects img_mine and
        // tv_mine and clears the other four.
        for (int i = 0; i < textViews.size(); i++) {
            //更新选中状态
            textViews.get(i).setSelected(i == fragmentId);
            imageViews.get(i).setSelected(i == fragmentId);

        }

        // Runs on every switch, re-selection of the current tab included, subject to the checks in
        // showInnerFullAd.
        showInnerFullAd();
        
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            // From any other tab, Back returns to home instead of leaving.
            if (currentFragment != homeFragment) {
                clickHome(null);
                return true;
            }

            // Example: a press at t=10000 shows the toast; a second at t=11500 (diff 1500) exits,
            // while one at t=12500 (diff 2500) shows the toast again and restarts the window.
            if ((System.currentTimeMillis() - clickBackTime) > 2000) {
                clickBackTime = System.currentTimeMillis();
                ToastUtil.showToast(this, "再点一次退出应用");

                return true;
            }

            // finish followed by System.exit ends the whole process, not only this activity.
            finish();
            System.exit(0);
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }
}
