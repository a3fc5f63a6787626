/*
 * Checks ViewClickObservable under Robolectric. Each click delivers ClickEvent.INSTANCE to the
 * subscriber, and disposing removes the view's click listener. Subscribing from a thread other
 * than the main one delivers an IllegalStateException and leaves no listener.
 */
package app.rx.click;

import static org.junit.Assert.assertFalse;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.rx.event.ClickEvent;
import io.reactivex.observers.TestObserver;

@RunWith(RobolectricTestRunner.class)
public class ViewClickObservableTest {

    private final View view = new View(RuntimeEnvironment.getApplication());

    @Test
    public void clickOnTheViewEmitsTheEventUntilDisposed() {
        TestObserver<Object> clicks = new ViewClickObservable(view).test();
        view.performClick();
        clicks.assertValues(ClickEvent.INSTANCE);

        clicks.dispose();
        // With no listener left after dispose, the following click reaches nothing, so the count
        // stays at one.
        assertFalse(view.hasOnClickListeners());
        view.performClick();
        clicks.assertValueCount(1).assertNoErrors();
    }

    @Test
    public void subscribingOffTheMainThreadReportsTheError() throws InterruptedException {
        TestObserver<Object> clicks = new TestObserver<>();
        // Subscribing runs on a thread named worker, and that name appears in the expected error
        // message.
        Thread worker = new Thread(() -> new ViewClickObservable(view).subscribe(clicks), "worker");
        worker.start();
        worker.join();

        clicks.assertSubscribed().assertNoValues()
                .assertError(IllegalStateException.class)
                .assertErrorMessage("Expected to be called on the main thread but was worker");
        assertFalse(view.hasOnClickListeners());
    }
}
