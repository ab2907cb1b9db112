package app.di3;

import E2.e_2;

/**
 * Marker type used as the key for retaining the splash presenter in the instance keeper.
 */
public interface SplashContract extends e_2 {
}
