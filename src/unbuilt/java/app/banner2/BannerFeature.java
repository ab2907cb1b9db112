package app.banner2;

public interface BannerFeature extends E2.e_2 {
}
