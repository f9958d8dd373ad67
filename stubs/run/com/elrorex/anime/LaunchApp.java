// Runs the app as a user starts it, for the README's run command (surefire runs it only when named):
// the update.php stand-in on a free port, splashscreen from the launcher, on to the home screen,
// the titles of its rows printed and a screenshot saved as target/home.png.
package com.elrorex.anime;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorex.anime.Activitys.MainActivity;
import com.elrorex.anime.Activitys.splashscreen;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * NATIVE graphics mode makes root.draw paint real pixels into the bitmap, and the qualifiers fix a
 * 400 by 800 dp screen that sets the screenshot's size.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class LaunchApp extends AppTest {

    @Test
    public void run() throws Exception {
        splashscreen splash = Robolectric.buildActivity(splashscreen.class).setup().get();
        Intent home = shadowOf(splash).getNextStartedActivity();
        // MainActivity is built from the very Intent splashscreen started, as it would be on a
        // device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        int[] rows = {R.id.AnimeRecyclerview, R.id.MovieRecyclerview, R.id.Post_RecyclerView};
        // The condition holds only when all three rows have an adapter and at least one laid-out
        // child, so the printing below never walks an empty row.
        waitFor(() -> {
            for (int row : rows) {
                RecyclerView rv = main.findViewById(row);
                if (rv.getAdapter() == null || rv.getChildCount() == 0) return false;
            }
            return true;
        });
        settle();
        String[] names = {"Anime", "Movies", "News"};
        for (int i = 0; i < rows.length; i++) {
            RecyclerView rv = main.findViewById(rows[i]);
            StringBuilder titles = new StringBuilder(names[i] + ":");
            // getChildCount counts only the item views currently attached, so the list printed is
            // what is on screen, not the whole adapter.
            for (int c = 0; c < rv.getChildCount(); c++) {
                View item = rv.getChildAt(c);
                // News items are looked up by dlayouttitle and the other rows' items by TitleView;
                // a layout lacking that id gives null here and the run fails.
                TextView title = item.findViewById(rows[i] == R.id.Post_RecyclerView ? R.id.dlayouttitle : R.id.TitleView);
                titles.append(" [").append(title.getText()).append("]");
            }
            System.out.println(titles);
        }
        View root = main.getWindow().getDecorView();
        // The decor view's size after layout sets the bitmap size, and a zero width or height
        // would make createBitmap throw.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        // FileOutputStream does not create folders, so target must already exist.
        try (FileOutputStream out = new FileOutputStream("target/home.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/home.png");
    }
}
