// Stand-in for Cling's org.fourthline.cling.model.meta.Icon: the app passes no icons, so this
// holds nothing.
package org.fourthline.cling.model.meta;

public class Icon {
}
