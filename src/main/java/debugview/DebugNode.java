package debugview;

import java.util.List;

public class DebugNode {
    public CharSequence text;
    public List<DebugNode> children;

    public DebugNode(CharSequence charSequence, List<DebugNode> list) {
        text = charSequence;
        children = list;
    }
}
