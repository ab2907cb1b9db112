/*
 * Drives Compose screens in Robolectric tests by walking the activity's view tree for Compose
 * roots. It flattens their unmerged semantics trees into one pre-order list. Reads match node
 * text, and actions invoke the node's semantics action directly, then idle the main looper so the
 * resulting recomposition runs before the next read. Every lookup rebuilds the list, so it
 * reflects the screen as of the last idle.
 */
package com.velvetec.ecomsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Finds Compose nodes of an activity by their text and acts on them through their semantics. */
final class ComposeDriver {
    private final Activity activity;

    ComposeDriver(Activity activity) {
        this.activity = activity;
    }

    /** Texts on screen, each node's text joined. */
    List<String> texts() {
        List<String> out = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            // getOrElseNullable yields null when a node has no text property.
            List<AnnotatedString> text = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
            if (text != null) for (AnnotatedString t : text) out.add(t.getText());
            // Editable text counts too, so values typed into fields show up in shows and in
            // timeout messages.
            AnnotatedString edited = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getEditableText(), () -> null);
            if (edited != null) out.add(edited.getText());
        }
        return out;
    }

    boolean shows(String text) {
        // A substring match, unlike find, which needs the whole text to match: shows("Payment
        // failed") also holds for a longer line containing it.
        return texts().stream().anyMatch(t -> t.contains(text));
    }

    /** Clicks the clickable node that holds (or whose child holds) the text. */
    void click(String text) {
        // The first matching node in pre-order wins, so with two clickables of the same text the
        // outer or earlier one is clicked.
        SemanticsNode node = find(text, SemanticsActions.INSTANCE.getOnClick());
        node.getConfig().get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        idle();
    }

    /** Whether the clickable node that holds the text takes clicks. */
    boolean enabled(String text) {
        // A node with no Disabled property counts as enabled.
        return !find(text, SemanticsActions.INSTANCE.getOnClick()).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled());
    }

    /** Types into the n-th text field on screen. */
    void type(int index, String value) {
        List<SemanticsNode> fields = new ArrayList<>();
        for (SemanticsNode node : nodes()) {
            // The index counts only nodes with a setText action, in pre-order, so 0 is the first
            // text field on screen.
            if (node.getConfig().contains(SemanticsActions.INSTANCE.getSetText())) fields.add(node);
        }
        // setText replaces the whole field value with a plain string without spans.
        fields.get(index).getConfig().get(SemanticsActions.INSTANCE.getSetText()).getAction().invoke(new AnnotatedString(value, new ArrayList<>(), new ArrayList<>()));
        idle();
    }

    /** Lets the main looper and the IO work run until the condition holds, for up to ten seconds. */
    void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            // The message lists the screen's texts, so a failing wait shows where the flow
            // stopped.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out; screen shows " + texts());
            // Idling lets posted main-thread work run, and the short sleep gives work on other
            // threads time to post its results.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    void idle() {
        ShadowLooper.idleMainLooper();
    }

    private SemanticsNode find(String text, Object action) {
        for (SemanticsNode node : nodes()) {
            if (node.getConfig().contains((androidx.compose.ui.semantics.SemanticsPropertyKey<?>) action) && holds(node, text)) return node;
        }
        throw new AssertionError("no clickable '" + text + "'; screen shows " + texts());
    }

    private static boolean holds(SemanticsNode node, String text) {
        List<AnnotatedString> own = node.getConfig().getOrElseNullable(SemanticsProperties.INSTANCE.getText(), () -> null);
        // An exact match on the node's own text, then on its descendants', since the label may sit
        // on a child node.
        if (own != null) for (AnnotatedString t : own) if (t.getText().equals(text)) return true;
        for (SemanticsNode child : node.getChildren()) if (holds(child, text)) return true;
        return false;
    }

    private List<SemanticsNode> nodes() {
        List<SemanticsNode> out = new ArrayList<>();
        // Only views under this activity's decor view are searched, and several Compose roots are
        // merged into one list.
        for (ViewRootForTest root : roots(activity.getWindow().getDecorView(), new ArrayList<>())) {
            collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        }
        return out;
    }

    private static List<ViewRootForTest> roots(View view, List<ViewRootForTest> out) {
        if (view instanceof ViewRootForTest) out.add((ViewRootForTest) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) roots(group.getChildAt(i), out);
        }
        return out;
    }

    private static void collect(SemanticsNode node, List<SemanticsNode> out) {
        out.add(node);
        for (SemanticsNode child : node.getChildren()) collect(child, out);
    }
}
