package app;

import static com.google.crypto.tink.signature.PredefinedSignatureParameters.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.view.*;
import android.widget.FrameLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.*;
import androidx.recyclerview.widget.*;
import app.ui.*;
import app.util.MultiDelegate;
import com.google.android.gms.common.api.*;
import com.google.android.gms.tasks.*;
import crypto.keygen.KeysetGenerator;
import f5.*;
import java.lang.reflect.Proxy;
import java.security.*;
import java.util.List;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MultiDelegateRolesTest {
  Activity act = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void consentMultimapTasks() {
    MultiDelegate md = new MultiDelegate(2);
    md.setPurposeStatus(b2_2.AD_STORAGE, -10);
    md.setPurposeStatus(b2_2.ANALYTICS_STORAGE, -30);
    md.putPurposeStatus(b2_2.AD_PERSONALIZATION, f_2.API);
    assertEquals("13705", md.toString());
    md = new MultiDelegate(7);
    md.putAllToMultimap("a", 1, 2);
    md.putAllToMultimap("a", 2, 3);
    assertEquals("{a=[1, 2, 3]}", md.target.toString());
    assertEquals(List.of("x"), ((Task) new MultiDelegate(List.of("x")).then(null)).getResult());
    z4.e client = new z4.e();
    client.c = new z4.e();
    Task task = (Task) new MultiDelegate(0, client).then(Tasks.forException(new ApiException(new Status(43001))));
    assertEquals(((z4.e) client.c).a().getResult(), task.getResult());
  }

  @Test
  public void contentInfoAndInsets() {
    assertEquals("t", new MultiDelegate(ClipData.newPlainText("l", "t"), 1).build().getClip().getItemAt(0).getText());
    g.a0_2 d = new g.a0_2();
    d.k = act;
    d.B = new FrameLayout(act) {
      public WindowInsets computeSystemWindowInsets(WindowInsets in, Rect local) {
        return in;
      }
    };
    d.v = new View(act);
    d.B.addView(d.v, -1, 40);
    act.setContentView(d.B);
    WindowInsetsCompat in = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build();
    assertEquals(0, new MultiDelegate(0, d).onApplyWindowInsets(d.B, in).getSystemWindowInsetTop());
    assertEquals(50, d.D.getLayoutParams().height);
  }

  @Test
  public void recyclerRoles() {
    RecyclerView rv = new RecyclerView(act);
    LinearLayoutManager lm = new LinearLayoutManager(act);
    rv.setLayoutManager(lm);
    rv.setPadding(10, 0, 24, 0);
    rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
      public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup p, int t) {
        View v = new View(act);
        v.setMinimumHeight(100);
        return new RecyclerView.ViewHolder(v) {};
      }
      public void onBindViewHolder(RecyclerView.ViewHolder h, int i) {}
      public int getItemCount() { return 100; }
    });
    act.setContentView(rv);
    rv.layout(0, 0, 400, 1000);
    MultiDelegate md = new MultiDelegate(0, lm);
    assertEquals("10-376", md.d(md.k(0)) + "-" + md.c());
    md = new MultiDelegate(0, rv);
    assertTrue(md.e(5000f));
    r3.c_2 fs = new r3.c_2();
    fs.e = rv;
    fs.n = new View(act);
    fs.n.layout(380, 0, 400, 50);
    fs.f = new o9.c_2();
    fs.f.b = rv;
    fs.o = true;
    fs.c = fs.d = fs.m = 50;
    md = new MultiDelegate(0, fs);
    assertTrue(md.handleFastScrollTouch(MotionEvent.obtain(0, 0, 0, 390, 20, 0)));
    md.handleFastScrollTouch(MotionEvent.obtain(0, 0, 2, 390, 495, 0));
    rv.layout(0, 0, 400, 999);
    assertEquals(45, lm.findFirstVisibleItemPosition());
  }

  @Test
  public void tinkPolicyLogBridgeKeys() throws Exception {
    Security.addProvider(new Provider("AndroidOpenSSL", "1", "") {});
    assertEquals("AndroidOpenSSL", new MultiDelegate(0, (u6.h) (a, p) -> p.getName()).i("EC"));
    Security.removeProvider("AndroidOpenSSL");
    h1_2 host = new h1_2();
    host.a = new n1_2();
    new MultiDelegate(0, host).logEvent(5, "Slow", List.of("x", 5), false, true);
    ShadowLog.LogItem item = ShadowLog.getLogsForTag("FA").get(0);
    assertEquals("5Slow: x, 5", item.type + item.msg);
    new KeysetGenerator(2).generateKey(ED25519, 6);
    assertEquals(7, (int) new KeysetGenerator(1).generateKey(ECDSA_P256, 7).getIdRequirementOrNull());
    new KeysetGenerator(3).generateKey(RSA_SSA_PKCS1_3072_SHA256_F4, 8);
    assertThrows(ClassCastException.class, () -> new KeysetGenerator(0).generateKey(null, null));
  }

  @Test
  public void uiActionsAndClickRouting() {
    StringBuilder log = new StringBuilder();
    ClickHandler h = (ClickHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {ClickHandler.class}, (p, m, a) -> log.append(m.getName().charAt(2)));
    for (int i = 0; i < 5; i++) new ClickDispatcher(h, i).onClick(null);
    assertEquals("RPSOO", log.toString());
  }
}
