/*
 * Screen with two wired views: A.a gets ContactUsBackClick, and A.b shows a QQ group label and
 * gets ContactUsCopyQqClick; both handlers receive this activity.
 */
package com.norberex.kuai.ui.mine;

import com.norberex.kuai.R;
import com.norberex.kuai.databinding.ActivityContactUsBinding;
import com.svkj.basemvvm.base.MvvmActivity;

import app.mine.click.ContactUsBackClick;
import app.mine.click.ContactUsCopyQqClick;

public class ContactUsActivity extends MvvmActivity<ActivityContactUsBinding, ContactUsViewModel> {
    @Override
    public boolean g() {
        return false;
    }

    @Override
    public ContactUsViewModel m() {
        return n(ContactUsViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contact_us;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        A.a.setOnClickListener(new ContactUsBackClick(this));
        // The number comes from the qq_num string resource, so changing the group means editing
        // resources, not this class.
        A.b.setText("QQ群：" + getResources().getString(R.string.qq_num));
        A.b.setOnClickListener(new ContactUsCopyQqClick(this));
    }

    @Override
    public int l() {
        return 1;
    }
}
