// Stand-in for the MPAndroidChart library's description (com.github.mikephil.charting), which the
// registry does not serve. The app only turns it off; it has no text, so it draws nothing.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
