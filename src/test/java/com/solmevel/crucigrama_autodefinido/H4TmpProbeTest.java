package com.solmevel.crucigrama_autodefinido;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
@RunWith(RobolectricTestRunner.class)
public class H4TmpProbeTest {
    @Test public void a() throws Exception { System.err.println("PROBE-A"); new StartPageServicesTest().reset(); new StartPageServicesTest().referrerWithNoServiceSettlesTheSourceAsUnknown(); System.err.println("PROBE-B"); }
    @Test public void b() throws Exception { StartPageServicesTest t = new StartPageServicesTest(); t.reset(); t.promptShowsWhenDueAndBackClosesIt(); System.err.println("PROBE-C"); }
}
