package com.solmevel.crucigrama_autodefinido.tablet;

import com.solmevel.crucigrama_autodefinido.ScanwordPage;

/** The play screen as StartPage opens it on tablets: the same game. */
public class ScanwordPageTablet extends ScanwordPage {
}
