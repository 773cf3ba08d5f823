// Stand-in for the magicseven ad SDK's application: a plain Application.
package com.magicseven.lib;

import android.app.Application;

public class BaseApplication extends Application {
}
