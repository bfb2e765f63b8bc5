package com.solmevel.crucigrama_autodefinido.tablet;

import com.solmevel.crucigrama_autodefinido.about_settings.AboutPageV2;

/**
 * The about page as tablets open it.
 */
public class AboutPageV2Tablet extends AboutPageV2 {
}
