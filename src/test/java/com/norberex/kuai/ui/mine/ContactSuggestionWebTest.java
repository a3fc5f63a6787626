/*
 * Covers three small screens. The contact screen copies a group number to the clipboard. The
 * suggestion form has single-choice options, a 400-character limit with a counter, and checks run
 * before submitting. WebViewActivity picks its title and URL from the "type" extra. Each activity
 * is built with Robolectric's setup. web() also idles, so the page load queued during setup has
 * run before the URL is read.
 */
package com.norberex.kuai.ui.mine;

import static com.norberex.kuai.ui.HostTests.click;
import static com.norberex.kuai.ui.HostTests.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.norberex.kuai.databinding.ActivitySuggestionBinding;
import com.norberex.kuai.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ContactSuggestionWebTest {

    @Test
    public void contactUsShowsAndCopiesTheQqGroup() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class).setup().get();
        assertEquals("QQ群：123456789", activity.A.b.getText().toString());
        click(activity.A.b);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The displayed text has a prefix, but only the number after it is copied.
        assertEquals("123456789", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已将QQ群号复制到粘贴板", ShadowToast.getTextOfLatestToast());
        click(activity.A.a);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void suggestionSingleChoiceCounterAndSubmitChecks() {
        SuggestionActivity activity = Robolectric.buildActivity(SuggestionActivity.class).setup().get();
        ActivitySuggestionBinding binding = activity.A;
        click(binding.f);
        assertTrue(binding.f.isSelected());
        // The options act as a single choice. Picking another option moves the selection, and
        // clicking the selected option clears it, leaving currentView null.
        click(binding.d); // another option moves the choice
        assertFalse(binding.f.isSelected());
        assertTrue(binding.d.isSelected());
        click(binding.d); // the chosen one again clears it
        assertFalse(binding.d.isSelected());
        assertEquals(null, activity.currentView);

        click(binding.g);
        // Submitting checks the content first and then the contact, each with its own toast. The
        // screen stays open until both are filled.
        assertEquals("请输入意见建议内容", ShadowToast.getTextOfLatestToast());
        // 450 characters are set, but the field keeps 400, and the counter shows the length over
        // 400.
        binding.a.setText(new String(new char[450]).replace('\0', 'x'));
        assertEquals(400, binding.a.getText().length());
        assertEquals("400/400", binding.h.getText().toString());
        binding.a.setText("步数不准");
        assertEquals("4/400", binding.h.getText().toString());
        click(binding.g);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        binding.b.setText("13800000000");
        click(binding.g);
        // With both fields filled, submitting thanks the user and finishes the screen, even though
        // no option is selected.
        assertEquals("非常感谢您的宝贵意见和建议，我们会及时查阅和改进！~", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    private static WebViewActivity web(Intent intent) {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void webPageOfEachTypeWithItsTitleAndBack() {
        // The base intent is copied for each page so that extras do not carry over between types.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class);
        WebViewActivity agreement = web(new Intent(intent).putExtra("type", 0));
        assertEquals("用户协议", agreement.titleView.getText().toString());
        // Types 0, 1 and 3 load fixed pages with their own titles. The type 1 address ends with a
        // recommended flag of 0.
        assertTrue(shadowOf(agreement.webView).getLastLoadedUrl().startsWith("https://agreement.example/veldalin/yhxy.html?appName="));
        WebViewActivity privacy = web(new Intent(intent).putExtra("type", 1));
        assertEquals("隐私政策", privacy.titleView.getText().toString());
        assertTrue(shadowOf(privacy.webView).getLastLoadedUrl().endsWith("&recommended=0"));
        assertEquals("会员协议", ((TextView) web(new Intent(intent).putExtra("type", 3)).titleView).getText().toString());
        // Type 2 loads the url extra exactly as given.
        WebViewActivity page = web(new Intent(intent).putExtra("type", 2).putExtra("url", "https://example.com/a"));
        assertEquals("https://example.com/a", shadowOf(page.webView).getLastLoadedUrl());
        click(page.findViewById(com.norberex.kuai.R.id.ll_back));
        assertTrue(page.isFinishing());
    }
}
