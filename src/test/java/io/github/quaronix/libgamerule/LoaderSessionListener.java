/*
 * Swaps the thread's context class loader for the one Launcher.init returns when the JUnit
 * launcher session opens, before any test class is loaded. A checked failure during Mixin setup is
 * rethrown unchecked as IllegalStateException.
 */
package io.github.quaronix.libgamerule;

import net.fabricmc.loader.impl.Launcher;

import org.junit.platform.launcher.LauncherSession;
import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Loads the tests through the stand-in loader's class loader, which applies the mixins.
 */
public class LoaderSessionListener implements LauncherSessionListener {
    @Override
    public void launcherSessionOpened(LauncherSession session) {
        try {
            Thread.currentThread().setContextClassLoader(Launcher.init());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
