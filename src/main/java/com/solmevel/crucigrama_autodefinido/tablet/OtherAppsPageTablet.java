package com.solmevel.crucigrama_autodefinido.tablet;

import com.solmevel.crucigrama_autodefinido.OtherAppsPage;

/**
 * The other-apps page as tablets open it; same page, free rotation.
 */
public class OtherAppsPageTablet extends OtherAppsPage {
}
