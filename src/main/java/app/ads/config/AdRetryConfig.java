/*
 * Holds one mutable static setting, ratingInterval, which starts at 4.
 */
package app.ads.config;

public class AdRetryConfig {

    public static int ratingInterval = 4;
}
