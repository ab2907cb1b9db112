/*
 * Keeps the city screens' Koin modules in one array, built once when the class loads.
 */
package app.content;

import app.load.RoutePlannerModule;

import org.koin.core.module.Module;

/**
 * The feature-scope modules of the city screens, one scope per feature.
 */
public abstract class ContentModules {
    private static final Module[] modules = new Module[]{RoutePlannerModule.getModule(), feature.compile.details.CompileDetailsModule.getModule()};

    /**
     * The same array is returned each time, not a copy.
     */
    public static final Module[] getModules() {
        return modules;
    }
}
