/*
 * Wraps one target object under a kind code and serves many unrelated callback interfaces by
 * casting target to whatever each method needs. It covers RecyclerView flinging and wheel scroll
 * factors, OkHttp callbacks that pass a body string to a MessageReceiver, and Task continuations
 * that either copy a list or retry an app set ID lookup. It also covers a platform ContentInfo
 * builder, layout-manager edge measurements, window-insets handling for an AppCompatDelegateImpl,
 * fast-scroller touch handling, crypto engine creation over named providers, a consent-status
 * EnumMap with a compact string form, and event logging routed by state. The constructors fix kind
 * and target once. Among the methods, only then() and toString() branch on kind; every other
 * method relies on the caller having picked an instance with a matching target.
 */
package app.util;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewConfigurationCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.compat.ObjectWrapper;

import appcompat.AppCompatDelegateImpl;

import appset.AppSetIdClient;

import collect.CollectPreconditions;
import collect.CompactHashMap;
import collect.CompactHashSet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.solmevel.crucigrama_autodefinido.R;
import com.solmevel.crucigrama_autodefinido.ScanwordPage;
import com.solmevel.crucigrama_autodefinido.layouts.HelpWindowLayout;

import engine.EngineProvider;
import engine.EngineWrapper;

import f5.b2_2;
import f5.h1_2;
import f5.n1_2;
import f5.p0_2;

import fastscroll.FastScroller;
import fastscroll.ScrollHelper;

import java.io.IOException;
import java.lang.reflect.Method;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.security.Security;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.NoSuchPaddingException;

import keyboard.SoftwareKeyboardControllerImpl20;
import keyboard.SoftwareKeyboardControllerImpl30;

import l.e3_2;
import l.f3_2;

import m1.c1_2;

import messages.MessageReceiver;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import viewcompat.ContentInfoBuilder;
import viewcompat.FlingTarget;

import viewpager.PageChangeListener;

/**
 * one class behind many interfaces: kind picks the behaviour and what target holds (2 consent
 * EnumMap, 7 CompactHashMap multimap, 8 list, 14 AtomicBoolean, 15 LinkedHashMap, 18 HelpWindowLayout); each
 * method casts target, so calling one meant for another kind throws ClassCastException
 */
public class MultiDelegate implements Callback, FlingTarget, Continuation, ContentInfoBuilder, PageChangeListener, OnApplyWindowInsetsListener, c1_2, EngineWrapper {
  public static MultiDelegate instance;
  public final int kind;
  /**
   * Assigned exactly once by each constructor and never replaced, so the kind chosen at
   * construction decides which methods can be called without a ClassCastException.
   */
  public final Object target;

  public MultiDelegate(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 8 keeps the caller's list itself as target; then() copies it into a fresh ArrayList on
   * every call, so later changes to the list show up in later results.
   */
  public MultiDelegate(List list) {
    kind = 8;
    target = list;
  }

  /**
   * Kinds 7, 14 and 15 get their own empty target here. Every other kind value, including 2, falls
   * to the default branch and gets an empty EnumMap keyed by b2_2.
   */
  public MultiDelegate(int kind) {
    this.kind = kind;
    switch (kind) {
      case 7:
        target = CompactHashMap.create();
        return;
      case 14:
        target = new AtomicBoolean(false);
        return;
      case 15:
        // The third argument true makes iteration follow access order, so a get() moves that entry
        // to the end; capacity starts at 0 with load factor 0.75.
        target = new LinkedHashMap(0, 0.75f, true);
        return;
      default:
        target = new EnumMap<>(b2_2.class);
        return;
    }
  }

  /**
   * Entries are copied into a new EnumMap, so later setPurposeStatus or putPurposeStatus calls
   * change this copy and not the caller's map.
   */
  public MultiDelegate(EnumMap enumMap) {
    kind = 2;
    EnumMap<b2_2, f5.f_2> enumMap2 = new EnumMap<>(b2_2.class);
    target = enumMap2;
    enumMap2.putAll(enumMap);
  }

  /**
   * The help view is looked up once, at construction. If the id is not in the page's view
   * hierarchy, findViewById returns null and target is null.
   */
  public MultiDelegate(ScanwordPage scanwordPage) {
    kind = 18;
    HelpWindowLayout helpWindowLayout = (HelpWindowLayout) scanwordPage.findViewById(R.id.scanword_help);
    target = helpWindowLayout;
  }

  /**
   * Kind 10 picks the keyboard controller by SDK level: level 30 and above use the Impl30 variant,
   * whose c field is also set to view; older levels use Impl20.
   */
  public MultiDelegate(View view) {
    kind = 10;
    if (Build.VERSION.SDK_INT >= 30) {
      SoftwareKeyboardControllerImpl30 w2 = new SoftwareKeyboardControllerImpl30(14, view);
      w2.c = view;
      target = w2;
    } else {
      target = new SoftwareKeyboardControllerImpl20(14, view);
    }
  }

  /**
   * Kind 9 holds a platform ContentInfo.Builder for clipData with source i. The setLinkUri,
   * setFlags and setExtras setters below write to it, and build() converts the result.
   */
  public MultiDelegate(ClipData clipData, int i) {
    kind = 9;
    target = new ContentInfo.Builder(clipData, i);
  }

  /**
   * velocity goes to the axis the layout manager scrolls, vertical first; with neither axis, or a
   * velocity that truncates to 0 (0.7f gives 0), nothing is flung and false is returned
   */
  @Override
  public boolean fling(float f) {
    int velocityX;
    int velocityY;
    RecyclerView recyclerView;
    recyclerView = (RecyclerView) target;
    // When the layout manager can scroll both ways, the vertical check runs first, so the whole
    // velocity goes to y.
    if (recyclerView.getLayoutManager().canScrollVertically()) {
      velocityY = (int) f;
      velocityX = 0;
    } else if (recyclerView.getLayoutManager().canScrollHorizontally()) {
      velocityX = (int) f;
      velocityY = 0;
    } else {
      velocityX = 0;
      velocityY = 0;
    }
    if (velocityX == 0 && velocityY == 0) {
      return false;
    }
    // The running scroll is stopped first, so the new fling starts from rest instead of competing
    // with an ongoing scroll.
    recyclerView.stopScroll();
    return recyclerView.fling(velocityX, velocityY);
  }

  @Override
  public float getVerticalScrollFactor() {
    // Returns the platform's scaled factor for the axis the layout manager scrolls, with its sign
    // flipped. Vertical is checked first, and 0 is returned when neither axis scrolls.
    RecyclerView recyclerView = (RecyclerView) target;
    if (recyclerView.getLayoutManager().canScrollVertically()) {
      return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
    }
    if (recyclerView.getLayoutManager().canScrollHorizontally()) {
      return -ViewConfigurationCompat.getScaledHorizontalScrollFactor(ViewConfiguration.get(recyclerView.getContext()), recyclerView.getContext());
    }
    return 0.0f;
  }

  @Override
  public void onFailure(Call call, IOException e) {
    // A network failure reaches the receiver as show(null), the same call made for a non-2xx
    // status or a missing body, so null is the only failure signal show() gets.
    MessageReceiver result = (MessageReceiver) target;
    result.show(null);
  }

  @Override
  public void onResponse(Call call, Response response) throws IOException {
    MessageReceiver result = (MessageReceiver) target;
    if (!response.isSuccessful()) {
      result.show(null);
      return;
    }

    // body.string() reads the whole body into memory. Any IOException it throws leaves onResponse
    // without calling show().
    ResponseBody body = response.body();
    if (body != null) {
      result.show(body.string());
    } else {
      result.show(null);
    }
  }

  /**
   * Kind 8 ignores the incoming task and returns a completed task holding a copy of the list.
   * Every other kind treats target as an AppSetIdClient and passes successful or cancelled tasks
   * through unchanged.
   */
  @Override
  public Object then(Task task) {
    Object result;
    switch (kind) {
      case 8:
        ArrayList<String> files = new ArrayList<>();
        files.addAll((List) target);
        result = Tasks.forResult(files);
        return result;
      default:
        AppSetIdClient appSetIdClient = (AppSetIdClient) target;
        if (task.isSuccessful()) {
          return task;
        }

        if (task.isCanceled()) {
          return task;
        }

        Exception exception = task.getException();
        if (exception instanceof ApiException) {
          int statusCode = ((ApiException) exception).getStatusCode();
          // These four status codes start a new lookup through the client held in
          // appSetIdClient.c. Codes 43000 and 15 become failed tasks with a readable message. Any
          // other ApiException, or a failure that is not an ApiException, is returned as it came.
          if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
            return ((AppSetIdClient) appSetIdClient.c).getAppSetId();
          } else if (statusCode == 43000) {
            return Tasks
                .forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
          } else if (statusCode == 15) {
            return Tasks
                .forException(new Exception("The operation to get app set ID timed out. Please try again later."));
          } else {
            return task;
          }
        } else {
          return task;
        }
    }
  }

  @Override
  public ContentInfoCompat build() {
    // Builds the platform ContentInfo first. Clip, source and flags are read back through an
    // ObjectWrapper, then link URI and extras are read straight from the ContentInfo, and all five
    // are copied into a new ContentInfoCompat.
    ContentInfo.Builder builder = (ContentInfo.Builder) target;
    ContentInfo contentInfo = builder.build();
    ObjectWrapper contentInfoCompat = new ObjectWrapper(contentInfo);
    ContentInfoCompat builtContentInfo = new ContentInfoCompat.Builder(contentInfoCompat.getClip2(), contentInfoCompat.getSource2())
        .setFlags(contentInfoCompat.getFlags2()).setLinkUri(contentInfo.getLinkUri()).setExtras(contentInfo.getExtras()).build();
    return builtContentInfo;
  }

  @Override
  public void setLinkUri(Uri uri) {
    ContentInfo.Builder builder = (ContentInfo.Builder) target;
    builder.setLinkUri(uri);
  }

  @Override
  public void setFlags(int i) {
    ContentInfo.Builder builder = (ContentInfo.Builder) target;
    builder.setFlags(i);
  }

  @Override
  public void setExtras(Bundle bundle) {
    ContentInfo.Builder builder = (ContentInfo.Builder) target;
    builder.setExtras(bundle);
  }

  /**
   * Adds values under key in the kind-7 CompactHashMap. A null key throws NullPointerException,
   * and the message lists the values: key null with values a and b gives "null key in entry:
   * null=[a, b]".
   */
  public void putAllToMultimap(Object key, Object... values) {
    List<Object> valueList = Arrays.asList(values);
    CompactHashMap multimap = (CompactHashMap) target;

    String errorMessage = "null key in entry: null=";

    if (key == null) {

      StringBuilder message = new StringBuilder(errorMessage);
      boolean firstEntry = true;
      Iterator<Object> entryIterator = valueList.iterator();
      StringBuilder entryBuilder = new StringBuilder("[");
      while (true) {
        if (!entryIterator.hasNext()) {
          entryBuilder.append(']');
          message.append(entryBuilder.toString());
          errorMessage = message.toString();
          throw new NullPointerException(errorMessage);

        }
        if (!firstEntry) {
          entryBuilder.append(", ");
        }
        entryBuilder.append(entryIterator.next());
        firstEntry = false;
      }

    }
    // When key already has a collection, each value passes checkEntryNotNull and is then appended
    // to that same collection object.
    Collection<Object> existingCollection = (Collection<Object>) multimap.get(key);
    if (existingCollection != null) {
      Iterator<Object> valueIterator = valueList.iterator();
      while (valueIterator.hasNext()) {
        Object value = valueIterator.next();
        CollectPreconditions.checkEntryNotNull(key, value);
        existingCollection.add(value);
      }

    } else if (valueList.iterator().hasNext()) {
      CompactHashSet newCollection = CompactHashSet.create();
      Iterator<Object> valuesIterator = valueList.iterator();
      while (valuesIterator.hasNext()) {
        Object value = valuesIterator.next();
        CollectPreconditions.checkEntryNotNull(key, value);
        newCollection.add(value);
      }

      multimap.put(key, newCollection);
    }

  }

  /**
   * Left edge of the child including its left margin and left item decoration: left 40, margin 8
   * and decoration 4 give 40 - 12 = 28.
   */
  @Override
  public int d(View view) {
    int left = view.getLeft();
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
    int leftDecoration = ((RecyclerView.LayoutManager) target).getLeftDecorationWidth(view);
    int inset = layoutParams.leftMargin + leftDecoration;

    return left - inset;

  }

  /**
   * Right edge of the child including its right margin and right item decoration: right 200,
   * margin 8 and decoration 4 give 212.
   */
  @Override
  public int o(View view) {
    int right = view.getRight();
    RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
    int rightDecoration = ((RecyclerView.LayoutManager) target).getRightDecorationWidth(view);
    int inset = layoutParams.rightMargin + rightDecoration;

    return right + inset;

  }

  /**
   * Start of the usable horizontal area, which is just the layout manager's left padding.
   */
  @Override
  public int l() {
    return ((RecyclerView.LayoutManager) target).getPaddingLeft();
  }

  /**
   * End of the usable horizontal area: width 1080 with right padding 16 gives 1064.
   */
  @Override
  public int c() {
    RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
    int size = layoutManager.getWidth();
    int endPadding = layoutManager.getPaddingRight();
    return (size - endPadding);
  }

  /**
   * Child at index among the children the layout manager currently holds.
   */
  @Override
  public View k(int index) {
    RecyclerView.LayoutManager layoutManager = (RecyclerView.LayoutManager) target;
    return layoutManager.getChildAt(index);
  }

  // keeps the status bar guard view in step with the window insets
  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    // originalTop is compared at the end with newTop. newTop drops to 0 when the guard takes the
    // top inset, and only then are modified insets passed on.
    int originalTop = insets.getSystemWindowInsetTop();
    AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) target;
    Context context = delegate.k;
    int newTop = insets.getSystemWindowInsetTop();
    View barView = delegate.v;
    int hiddenVisibility = 8;
    boolean showGuard;
    // The margin and guard logic runs only when delegate.v exists and has margin layout params;
    // otherwise showGuard is false and any existing guard is hidden.
    if (barView != null && barView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
      ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) delegate.v.getLayoutParams();
      boolean shown = delegate.v.isShown();
      boolean layoutChanged = true;
      if (shown) {
        // Both Rects are created together on the first shown pass and reused afterwards, so no new
        // allocation happens on each insets pass.
        if (delegate.d0 == null) {
          delegate.d0 = new Rect();
          delegate.e0 = new Rect();
        }
        Rect insetRect = delegate.d0;
        Rect localRect = delegate.e0;
        insetRect.set(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(), insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
        ViewGroup subDecor = delegate.B;
        // From SDK 29, e3_2.a is called. Earlier SDKs look up computeFitSystemWindows by
        // reflection only once: f3_2.a records that the lookup was tried, and f3_2.b keeps the
        // Method if it was found.
        if (Build.VERSION.SDK_INT >= 29) {
          e3_2.a(subDecor, insetRect, localRect);
        } else {
          if (!f3_2.a) {
            f3_2.a = true;
            try {
              Class[] parameterTypes = {Rect.class, Rect.class};
              if (!(f3_2.b = View.class.getDeclaredMethod("computeFitSystemWindows", parameterTypes)).isAccessible()) {
                f3_2.b.setAccessible(true);
              }
            } catch (NoSuchMethodException e) {
              Log.d("ViewUtils", "Could not find method computeFitSystemWindows. Oh well.");
            }
          }
          Method computeMethod = f3_2.b;
          if (computeMethod != null) {
            try {
              computeMethod.invoke(subDecor, insetRect, localRect);
            } catch (Exception e) {
              Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
            }
          }
        }
        int top = insetRect.top;
        int left = insetRect.left;
        int right = insetRect.right;
        WindowInsetsCompat rootInsets = ViewCompat.getRootWindowInsets(delegate.B);
        // Root insets supply the guard's left and right margins; when no root insets are
        // available, both count as 0.
        int rootLeft = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetLeft();
        int rootRight = rootInsets == null ? 0 : rootInsets.getSystemWindowInsetRight();
        boolean marginsChanged;
        // Margins of delegate.v are rewritten only when one differs, so a pass with nothing
        // changed skips the setLayoutParams call further down.
        if (layoutParams.topMargin == top && layoutParams.leftMargin == left
            && layoutParams.rightMargin == right) {
          marginsChanged = false;
        } else {
          layoutParams.topMargin = top;
          layoutParams.leftMargin = left;
          layoutParams.rightMargin = right;
          marginsChanged = true;
        }
        // The guard view is created once, hidden, when the top inset is first positive. Its height
        // equals the top margin and its side margins come from the root insets. Later passes
        // resize it only when height or a side margin changed.
        if (top > 0 && delegate.D == null) {
          delegate.D = new View(context);
          delegate.D.setVisibility(8);
          FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, layoutParams.topMargin, 51);
          params.leftMargin = rootLeft;
          params.rightMargin = rootRight;
          delegate.B.addView(delegate.D, -1, params);
        } else {
          View existingGuard = delegate.D;
          if (existingGuard != null) {
            ViewGroup.MarginLayoutParams guardParams = (ViewGroup.MarginLayoutParams) existingGuard.getLayoutParams();
            int height = guardParams.height;
            int topMargin = layoutParams.topMargin;
            if (height != topMargin || guardParams.leftMargin != rootLeft || guardParams.rightMargin != rootRight) {
              guardParams.height = topMargin;
              guardParams.leftMargin = rootLeft;
              guardParams.rightMargin = rootRight;
              delegate.D.setLayoutParams(guardParams);
            }
          }
        }
        View guard = delegate.D;
        boolean hasGuard = guard != null;
        // The background colour is chosen only while the guard is not yet visible: the light
        // variant when bit 0x2000 of its system UI visibility is set, the normal one otherwise.
        if (hasGuard && guard.getVisibility() != 0) {
          View statusGuard = delegate.D;
          statusGuard.setBackgroundColor((statusGuard.getWindowSystemUiVisibility() & 0x2000) != 0
              ? ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light)
              : ContextCompat.getColor(context, R.color.abc_decor_view_status_guard));
        }
        // Unless delegate.I is set, an existing guard takes the top inset itself, so the insets
        // passed on report a top of 0.
        if (!delegate.I && hasGuard) {
          newTop = 0;
        }
        showGuard = hasGuard;
        layoutChanged = marginsChanged;
      } else if (layoutParams.topMargin != 0) {
        layoutParams.topMargin = 0;
        showGuard = false;
      } else {
        showGuard = false;
        layoutChanged = false;
      }
      if (layoutChanged) {
        delegate.v.setLayoutParams(layoutParams);
      }
    } else {
      showGuard = false;
    }
    // The guard is shown only when this pass set showGuard; every other path hides it.
    View guardView = delegate.D;
    if (guardView != null) {
      guardView.setVisibility(showGuard ? 0 : hiddenVisibility);
    }
    // Insets are rebuilt only when the top changed, keeping left, right and bottom as received.
    return ViewCompat.onApplyWindowInsets(view, originalTop != newTop
        ? insets.replaceSystemWindowInsets(insets.getSystemWindowInsetLeft(), newTop, insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom()) : insets);
  }

  /**
   * Returns false at once when fastScroller.o is false; otherwise handles the event and returns
   * fastScroller.s. MotionEvent action 0 is a press, 1 a release, 2 a move and 3 a cancel.
   */
  public boolean handleFastScrollTouch(MotionEvent event) {
    FastScroller fastScroller = (FastScroller) target;
    View recyclerView = fastScroller.e;
    View handle = fastScroller.n;
    if (!fastScroller.o) {
      return false;
    }

    float x = event.getX();
    float y = event.getY();

    int action = event.getAction();

    if (action != 0) {
      if (action != 1) {
        if (action == 2) {
          if (fastScroller.s) {
            fastScroller.b = true;
            // The new handle top is the saved top r plus how far y moved since q, clamped to [0,
            // scrollRange]: r 100, q 300 and y 350 give 150.
            int handleTop = fastScroller.r + (int) (y - fastScroller.q);
            int scrollRange = recyclerView.getHeight() - fastScroller.m - fastScroller.h - fastScroller.i;
            if (handleTop < 0) {
              handleTop = 0;
            } else if (handleTop > scrollRange) {
              handleTop = scrollRange;
            }
            // Handle position maps to a content offset in proportion, computed in long so the
            // product cannot overflow int: a() 10000, handleTop 150 and range 600 give 2500.
            int scrollOffset = (int) ((long) fastScroller.a() * handleTop / scrollRange);

            ScrollHelper scrollHelper = fastScroller.f;
            RecyclerView list = (RecyclerView) scrollHelper.b;
            list.stopScroll();

            // scroll by whole rows of the estimated item height, then by the remaining offset
            int offset = scrollOffset - list.getPaddingTop();
            int itemHeight = scrollHelper.h();
            // Row never drops below 0. With padding 0, offset 2500 and itemHeight 120 give row 20
            // and viewTopOffset 2400 - 2500 = -100.
            int row = Math.max(0, offset / itemHeight);
            int viewTopOffset = itemHeight * row - offset;

            LinearLayoutManager layoutManager = scrollHelper.j();
            if (layoutManager != null) {
              // For a grid, the row is multiplied by the span count to get the first item of that
              // row. The top padding is subtracted again from the offset passed on.
              layoutManager.scrollToPositionWithOffset(layoutManager instanceof GridLayoutManager ? row * ((GridLayoutManager) layoutManager).getSpanCount()
                  : row, viewTopOffset - list.getPaddingTop());
            }
          }
        } else if (action == 3) {
          // On cancel, d(false, false) is called without the extra release call.
          fastScroller.d(false, false);
        }
      } else {
        // On release, the extra d(false, true) call happens only when s is set and no move has set
        // b since the press.
        if (fastScroller.s && !fastScroller.b) {
          fastScroller.d(false, true);
        }
        fastScroller.d(false, false);
      }
    } else if (handle.getAlpha() > 0.0F) {
      // check if the touch is on the handle
      int scrollX = recyclerView.getScrollX();
      int scrollY = recyclerView.getScrollY();
      // A press counts only inside the handle bounds shifted by the view's scroll, with c and d
      // passed to isInside. On a hit, y and the current p are saved as the drag origin used by the
      // move branch, and b is cleared.
      if (FastScroller.isInside(x, handle.getLeft() - scrollX, handle.getRight() - scrollX, recyclerView.getWidth(), fastScroller.c)
          && FastScroller.isInside(y, handle.getTop() - scrollY, handle.getBottom() - scrollY, recyclerView.getHeight(), fastScroller.d)) {
        fastScroller.b = false;
        fastScroller.q = y;
        fastScroller.r = fastScroller.p;
        fastScroller.d(true, false);
      }
    }
    return fastScroller.s;
  }

  @Override
  public void abortFling() {
    ((RecyclerView) target).stopScroll();
  }

  /**
   * Tries GmsCore_OpenSSL, then AndroidOpenSSL, skipping any provider not installed, and returns
   * the first create call that does not throw. If all fail, or none is installed, create runs with
   * a null provider and its result or exception goes to the caller.
   */
  @Override
  public Object createInstance(String input) throws NoSuchAlgorithmException, NoSuchPaddingException {
    String[] providerNames;
    Exception firstError = null;
    EngineProvider engineFactory = (EngineProvider) target;

    providerNames = new String[]{"GmsCore_OpenSSL", "AndroidOpenSSL"};
    ArrayList<Provider> providers = new ArrayList<>();
    for (String providerName : providerNames) {
      Provider provider = Security.getProvider(providerName);
      if (provider != null) {
        providers.add(provider);
      }
    }

    Iterator<Provider> iterator = providers.iterator();
    while (iterator.hasNext()) {
      Provider provider = iterator.next();
      try {
        return engineFactory.create(input, provider);
      } catch (Exception e) {
        if (firstError == null) {
          firstError = e;
        }
      }
    }
    return engineFactory.create(input, null);
  }

  /**
   * Maps a numeric status to a consent source: 30 gives INITIALIZATION, 0 and -20 give API, -10
   * gives MANIFEST, -30 gives TCF, and any other value gives UNSET. The result replaces any
   * earlier value for purpose.
   */
  public void setPurposeStatus(b2_2 purpose, int consentStatus) {
    f5.f_2 consentSource;

    switch (consentStatus) {
      case 30:
        consentSource = f5.f_2.INITIALIZATION;
        break;
      case 0:
        consentSource = f5.f_2.API;
        break;
      case -10:
        consentSource = f5.f_2.MANIFEST;
        break;
      case -20:
        consentSource = f5.f_2.API;
        break;
      case -30:
        consentSource = f5.f_2.TCF;
        break;
      default:
        consentSource = f5.f_2.UNSET;
    }

    ((EnumMap) target).put(purpose, consentSource);
  }

  public void putPurposeStatus(b2_2 purpose, f5.f_2 consentStatus) {
    ((EnumMap) target).put(purpose, consentStatus);
  }

  /**
   * Kind 2 gives "1" followed by field a of each purpose's status, in b2_2 declaration order, with
   * missing purposes counted as UNSET. Two purposes whose a values are 1 and 0 give "110".
   */
  @Override
  public String toString() {
    switch (kind) {
      case 2:
        String source = "1";
        for (b2_2 purpose : b2_2.values()) {
          f5.f_2 consentStatus = (f5.f_2) ((EnumMap) target).get(purpose);
          if (consentStatus == null) {
            consentStatus = f5.f_2.UNSET;
          }

          String flag = String.valueOf(consentStatus.a);
          source += flag;
        }

        return source;
      default:
        return super.toString();
    }
  }

  @Override
  public void a(int i) {}

  @Override
  public void g(int i) {}

  @Override
  public void h(int i, float f) {}

  /**
   * Calls n1_2.k on store.i and picks one of its loggers by eventState, with b1 checked before b2
   * for states 2 and 5; state 3 and every unlisted state use field l. Then one, two or three
   * params use e, f or g, and any other count logs only eventName through d.
   */
  public void logEvent(int eventState, String eventName, List listOfParams, boolean b1, boolean b2) {
    n1_2 store = (n1_2) ((h1_2) target).a;

    p0_2 logger = null;
    f5.r0_2 monitor = null;
    switch (eventState - 1) {
      case 0:
        monitor = store.i;
        n1_2.k(monitor);
        logger = monitor.m;
        break;
      case 1:
        if (b1) {
          monitor = store.i;
          n1_2.k(monitor);
          logger = monitor.g;
        } else if (b2) {
          monitor = store.i;
          n1_2.k(monitor);
          logger = monitor.f;
        } else {
          monitor = store.i;
          n1_2.k(monitor);
          logger = monitor.h;
        }
        break;
      case 3:
        monitor = store.i;
        n1_2.k(monitor);
        logger = monitor.n;
        break;
      case 4:
        if (b1) {
          monitor = store.i;
          n1_2.k(monitor);
          logger = monitor.j;
        } else if (b2) {
          monitor = store.i;
          n1_2.k(monitor);
          logger = monitor.i;
        } else {
          monitor = store.i;
          n1_2.k(monitor);
          logger = monitor.k;
        }
        break;
      default:
        monitor = store.i;
        n1_2.k(monitor);
        logger = monitor.l;
        break;
    }

    int listSize = listOfParams.size();
    if (listSize == 1) {
      logger.e(listOfParams.get(0), eventName);
    } else if (listSize != 2) {
      if (listSize != 3) {
        logger.d(eventName);
      } else {
        logger.g(eventName, listOfParams.get(0), listOfParams.get(1), listOfParams.get(2));
      }
    } else {
      logger.f(listOfParams.get(0), listOfParams.get(1), eventName);
    }
  }

}
