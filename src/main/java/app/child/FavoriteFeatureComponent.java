package app.child;

/**
 * The favourites feature's contract, the name app/di2/FavoriteFeatureComponentImpl gives {@link Root}: a
 * stack of the favourites list (SecondChild) and the place screen over it (FirstChild).
 */
public interface FavoriteFeatureComponent extends Root {
}
