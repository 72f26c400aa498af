// Stand-in for FlycoTabLayout's (com.flyco.tablayout) CustomTabEntity: one tab's title and icons (0: none).
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
