// Stand-in for the toggle library's listener (com.github.angads25.toggle), which the registry does
// not serve: told the new state each time a ToggleableView is switched.
package com.github.angads25.toggle.interfaces;

import com.github.angads25.toggle.model.ToggleableView;

public interface OnToggledListener {
    void onSwitched(ToggleableView toggleableView, boolean isOn);
}
