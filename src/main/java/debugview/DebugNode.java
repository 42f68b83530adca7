/*
 * Debug tree node holding one label text and its list of child nodes.
 */
package debugview;

import java.util.List;

public class DebugNode {
    public CharSequence text;
    public List<DebugNode> children;

    public DebugNode(CharSequence text, List<DebugNode> children) {
        this.text = text;
        this.children = children;
    }
}
