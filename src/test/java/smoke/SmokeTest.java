package smoke;

import android.app.Application;
import androidx.appcompat.app.AppCompatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SmokeTest {
  public static class A extends AppCompatActivity {
    @Override protected void onCreate(android.os.Bundle b) { setTheme(com.fenlazo.R.style.AppTheme); super.onCreate(b);
      com.google.android.material.button.MaterialButton v = new com.google.android.material.button.MaterialButton(this); v.setText("hi"); setContentView(v); }
  }
  @Test public void starts() {
    A a = Robolectric.buildActivity(A.class).setup().get();
    assertNotNull(a.getResources().getString(com.fenlazo.R.string.app_name));
    System.out.println("SMOKE " + a.getResources().getString(com.fenlazo.R.string.app_name));
  }
}
