// Stand-in for the phone's launcher: starts the app as its host would and writes a picture of each screen.
package stubs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import com.velvanor.hinditextonphotos.R;
import com.velvanor.hinditextonphotos.p007deAct.SplashActivity;
import com.velvanor.hinditextonphotos.p007deAct.StartPageActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi") // a 1080x1920 phone
public class AppHost {

    @Test
    public void start() throws Exception {
        AppListServer server = AppListServer.start();
        server.useAsProxy();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            save(splash);
            // Advances the looper's clock three seconds at once, where a device waits them out, so
            // work the splash screen delayed that long runs now.
            shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
            Intent intent = shadowOf(splash).getNextStartedActivity();
            assertEquals(StartPageActivity.class.getName(), intent.getComponent().getClassName());
            // Robolectric only records the started intent, where a real host would launch it, so
            // the next screen is built here from it.
            StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class, intent).setup().get();
            boolean loaded = false;
            for (int i = 0; i < 200 && !loaded; i++) {
                loaded = filled(activity.trendingRecycler) && filled(activity.moreAppsRecycler)
                        && activity.trendingLoading.getVisibility() != View.VISIBLE
                        && activity.moreAppsLoading.getVisibility() != View.VISIBLE;
                idle();
            }
            assertTrue("an app list stayed empty or still shows its loading view", loaded);
            Drawable placeholder = activity.getDrawable(R.drawable.loading);
            for (int i = 0; i < 50; i++) {
                idle();
                if (shown(activity.trendingRecycler, placeholder) && shown(activity.moreAppsRecycler, placeholder)) {
                    break;
                }
            }
            save(activity);
        } finally {
            server.stop();
        }
    }

    /** Runs the main looper 100 ms on (so frames and layout passes happen) while the network answers. */
    private static void idle() throws InterruptedException {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Looper time here is not real time, so this real sleep lets network threads answer.
        Thread.sleep(100);
    }

    private static boolean filled(RecyclerView list) {
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
    }

    /** Whether every row of the list shows its image rather than the loading placeholder. */
    private static boolean shown(RecyclerView list, Drawable placeholder) {
        for (int i = 0; i < list.getChildCount(); i++) {
            Drawable d = ((ImageView) list.getChildAt(i).findViewById(R.id.image)).getDrawable();
            if (d == null || d.getConstantState() == placeholder.getConstantState()) {
                return false;
            }
        }
        return list.getChildCount() > 0;
    }

    private static void save(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens", activity.getClass().getSimpleName() + ".png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(activity.getClass().getSimpleName());
    }
}
