/*
 * Robolectric tests of the roles MultiDelegate takes according to its constructor arguments, plus
 * KeysetGenerator and ClickDispatcher. Each test runs against a real Activity.
 */
package app;

import static com.google.crypto.tink.signature.PredefinedSignatureParameters.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.ui.ClickDispatcher;
import app.ui.ClickHandler;
import app.util.MultiDelegate;
import appcompat.AppCompatDelegateImpl;
import appset.AppSetIdClient;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.crypto.tink.KeysetHandle;
import com.google.crypto.tink.Parameters;
import com.google.crypto.tink.PublicKeySign;
import com.google.crypto.tink.PublicKeyVerify;
import com.google.crypto.tink.signature.SignatureConfig;
import crypto.keygen.KeysetGenerator;
import engine.EngineProvider;
import fastscroll.FastScroller;
import fastscroll.ScrollHelper;
import f5.b2_2;
import f5.f_2;
import java.lang.reflect.Proxy;
import java.security.Provider;
import java.security.Security;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MultiDelegateRolesTest {
  /**
   * JUnit makes a new test instance for each method, so every test gets its own fresh activity.
   */
  Activity act = Robolectric.buildActivity(Activity.class).setup().get();

  @Test
  public void consentMultimapTasks() {
    // Kind 2 collects purpose statuses, and toString renders them as the string compared below.
    MultiDelegate md = new MultiDelegate(2);
    md.setPurposeStatus(b2_2.AD_STORAGE, -10);
    md.setPurposeStatus(b2_2.ANALYTICS_STORAGE, -30);
    md.putPurposeStatus(b2_2.AD_PERSONALIZATION, f_2.API);
    assertEquals("13705", md.toString());
    // Kind 7 adds values to a multimap; putting 2 twice under the same key leaves it in the list
    // once.
    md = new MultiDelegate(7);
    md.putAllToMultimap("a", 1, 2);
    md.putAllToMultimap("a", 2, 3);
    assertEquals("{a=[1, 2, 3]}", md.target.toString());
    AppSetIdClient client = new AppSetIdClient();
    client.c = new AppSetIdClient();
    // Given a task that failed with status 43001, the continuation's result must equal the app-set
    // id of client.c.
    Task task = (Task) new MultiDelegate(0, client).then(Tasks.forException(new ApiException(new Status(43001))));
    assertEquals(((AppSetIdClient) client.c).getAppSetId().getResult(), task.getResult());
  }

  @Test
  public void insetsAreConsumedIntoTheTopGuardView() {
    AppCompatDelegateImpl d = new AppCompatDelegateImpl();
    d.k = act;
    // computeSystemWindowInsets returns its input unchanged, so the full 50-pixel top inset
    // reaches the delegate.
    d.B = new FrameLayout(act) {
      public WindowInsets computeSystemWindowInsets(WindowInsets in, Rect local) {
        return in;
      }
    };
    d.v = new View(act);
    d.B.addView(d.v, -1, 40);
    act.setContentView(d.B);
    WindowInsetsCompat in = new WindowInsetsCompat.Builder().setSystemWindowInsets(Insets.of(0, 50, 0, 0)).build();
    // The delegate must consume the whole top inset, leaving 0, and size the guard view D to those
    // 50 pixels.
    assertEquals(0, new MultiDelegate(0, d).onApplyWindowInsets(d.B, in).getSystemWindowInsetTop());
    assertEquals(50, d.D.getLayoutParams().height);
  }

  @Test
  public void recyclerRoles() {
    RecyclerView rv = new RecyclerView(act);
    LinearLayoutManager lm = new LinearLayoutManager(act);
    rv.setLayoutManager(lm);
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
    // A 1000-pixel-high layout shows ten rows of 100 pixels before the fling.
    rv.layout(0, 0, 400, 1000);
    MultiDelegate md = new MultiDelegate(0, rv);
    // A fling of 5000 pixels per second must be reported as handled.
    assertTrue(md.fling(5000f));
    FastScroller fs = new FastScroller();
    fs.e = rv;
    fs.n = new View(act);
    // The thumb spans x 380 to 400 and y 0 to 50, so a touch at (390, 20) lands on it.
    fs.n.layout(380, 0, 400, 50);
    fs.f = new ScrollHelper();
    fs.f.b = rv;
    fs.o = true;
    fs.c = fs.d = fs.m = 50;
    md = new MultiDelegate(0, fs);
    // Action 0 (ACTION_DOWN) on the thumb must be claimed; the next event, action 2 (ACTION_MOVE),
    // drags it to y 495.
    assertTrue(md.handleFastScrollTouch(MotionEvent.obtain(0, 0, 0, 390, 20, 0)));
    md.handleFastScrollTouch(MotionEvent.obtain(0, 0, 2, 390, 495, 0));
    // A new layout pass applies the scroll the drag requested, after which item 45 must be first
    // visible.
    rv.layout(0, 0, 400, 999);
    assertEquals(45, lm.findFirstVisibleItemPosition());
  }

  @Test
  public void tinkProviderPolicyAndGeneratedKeysSign() throws Exception {
    // A dummy provider named AndroidOpenSSL is registered, and the lambda returns the chosen
    // provider's name, so the assertion shows that createInstance picked it.
    Security.addProvider(new Provider("AndroidOpenSSL", "1", "") {});
    assertEquals("AndroidOpenSSL", new MultiDelegate(0, (EngineProvider) (a, p) -> p.getName()).createInstance("EC"));
    // Removing the provider again keeps it out of the Tink calls that follow and out of other
    // tests in the same JVM.
    Security.removeProvider("AndroidOpenSSL");
    SignatureConfig.register();
    // Kinds 1 to 3 are ECDSA, EdDSA and RSA-PKCS1; any other kind is RSA-PSS.
    Parameters[] params = {ECDSA_P256, ED25519, RSA_SSA_PKCS1_3072_SHA256_F4, RSA_SSA_PSS_3072_SHA256_SHA256_32_F4};
    byte[] data = {1};
    for (int kind = 1; kind <= 4; kind++) {
      // Each generated key becomes the primary of a new keyset; signing with it and verifying with
      // its public half must not throw.
      KeysetHandle handle = KeysetHandle.newBuilder()
          .addEntry(KeysetHandle.importKey(new KeysetGenerator(kind).generateKey(params[kind - 1], kind)).makePrimary()).build();
      byte[] signature = handle.getPrimitive(PublicKeySign.class).sign(data);
      handle.getPublicKeysetHandle().getPrimitive(PublicKeyVerify.class).verify(signature, data);
    }
    // Kind 0 with null arguments must fail with ClassCastException.
    assertThrows(ClassCastException.class, () -> new KeysetGenerator(0).generateKey(null, null));
  }

  @Test
  public void clickDispatcherRoutesEachActionToItsHandlerMethod() {
    StringBuilder log = new StringBuilder();
    ClickHandler h = (ClickHandler) Proxy.newProxyInstance(getClass().getClassLoader(),
        new Class[] {ClickHandler.class}, (p, m, a) -> log.append(m.getName().charAt(2)));
    for (int i = 0; i < 5; i++) new ClickDispatcher(h, i).onClick(null);
    // Indices 0 to 4 must invoke one method each, whose third letters spell RPSOO in order.
    assertEquals("RPSOO", log.toString());
  }
}
