package com.module;

import com.nordarel.server.ApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

/**
 * The start command (see README): the program from its launcher, with the server stand-in answering
 * from the data folder -Dxinxuan.data names; prints each screen reached and the requests sent.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {

    @Test
    public void start() throws Exception {
        // The data folder comes from -Dxinxuan.data, stubs/server-data by default.
        ApiServer server = ApiServer.start(0, new File(System.getProperty("xinxuan.data", "stubs/server-data")));
        try {
            // Prints each screen as it closes or is left open.
            new Screens(System.out).run();
            System.out.println("== requests");
            for (ApiServer.Request request : server.requests()) {
                System.out.println("   " + request.controller + "/" + request.action);
            }
        } finally {
            // Stopped even when the run throws.
            server.stop();
        }
    }
}
