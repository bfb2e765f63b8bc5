package promo;

import com.solmevel.crucigrama_autodefinido.R;

/** Catalogue of the developer's other games: title, store package and image share an index. */
public class PromoData {
    public static String[] titles = {"Juego de ejemplo A", "Juego de ejemplo B", "Juego de ejemplo C"};
    public static String[] packages = {"com.example.juego_a", "com.example.juego_b", "com.example.juego_c"};
    public static int[] images = {R.drawable.promo_game_a, R.drawable.promo_game_b, R.drawable.promo_game_c};
}
