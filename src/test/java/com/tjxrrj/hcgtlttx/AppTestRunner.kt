package com.tjxrrj.hcgtlttx

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import stubs.server.AppServer

/**
 * Robolectric's runner with one server stand-in for the whole test JVM. Robolectric loads the app's classes once per
 * sandbox (one for each graphics mode), and each would start its own server, while the app's hosts follow the one
 * JVM-wide setting `app.server`: a sandbox that reads it first while it names the other sandbox's server keeps that
 * host, and its requests then miss its own server's counts. The server (and the Gson that its answers are built with)
 * are loaded once, outside the sandboxes. The server starts, and the setting names it, before any test: a screen
 * that a test opens without asking for the server may still reach the hosts on a worker thread, and a host read then
 * would stay empty for the rest of the run.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    init {
        System.setProperty("app.server", "http://127.0.0.1:${AppServer.start(0)}/")
    }

    override fun createClassLoaderConfig(method: FrameworkMethod): InstrumentationConfiguration =
        InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
            .doNotAcquirePackage("stubs.server.")
            .doNotAcquirePackage("com.google.gson.")
            .build()
}
