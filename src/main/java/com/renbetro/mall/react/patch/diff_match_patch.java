package com.renbetro.mall.react.patch;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.LinkedList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads bundle patches in the diff-match-patch text form and applies them to the bundle text.
 * <p>
 * A patch is a header {@code @@ -start1,length1 +start2,length2 @@} (a length of 1 is left out,
 * and a start is 1-based except when its length is 0) followed by lines that each begin with
 * ' ' (kept), '-' (deleted) or '+' (inserted) and hold %-encoded text ('+' stands for itself).
 */
public class diff_match_patch {

    public enum Operation {
        DELETE, INSERT, EQUAL
    }

    public static class Diff {
        public final Operation operation;
        public final String text;

        public Diff(Operation operation, String text) {
            this.operation = operation;
            this.text = text;
        }
    }

    public static class Patch {
        public final LinkedList<Diff> diffs = new LinkedList<>();
        public int start1;
        public int start2;
        public int length1;
        public int length2;

        /** The text the patch expects: kept and deleted parts. */
        String sourceText() {
            return join(Operation.INSERT);
        }

        /** The text the patch leaves: kept and inserted parts. */
        String targetText() {
            return join(Operation.DELETE);
        }

        private String join(Operation skipped) {
            StringBuilder text = new StringBuilder();
            for (Diff diff : diffs) {
                if (diff.operation != skipped) {
                    text.append(diff.text);
                }
            }
            return text.toString();
        }
    }

    private static final Pattern HEADER = Pattern.compile("^@@ -(\\d+),?(\\d*) \\+(\\d+),?(\\d*) @@$");

    /**
     * The patches written in text, in order.
     *
     * @throws IllegalArgumentException when the text is not in the patch form
     */
    public LinkedList<Patch> patch_fromText(String text) throws IllegalArgumentException {
        LinkedList<Patch> patches = new LinkedList<>();
        if (text == null || text.isEmpty()) {
            return patches;
        }
        String[] lines = text.split("\n");
        int i = 0;
        while (i < lines.length) {
            Matcher header = HEADER.matcher(lines[i]);
            if (!header.matches()) {
                throw new IllegalArgumentException("Invalid patch header: " + lines[i]);
            }
            Patch patch = new Patch();
            patch.start1 = start(header.group(1), header.group(2));
            patch.length1 = length(header.group(2));
            patch.start2 = start(header.group(3), header.group(4));
            patch.length2 = length(header.group(4));
            i++;
            while (i < lines.length && !lines[i].startsWith("@")) {
                String line = lines[i++];
                if (line.isEmpty()) {
                    continue;
                }
                String body = decode(line.substring(1));
                switch (line.charAt(0)) {
                    case '-':
                        patch.diffs.add(new Diff(Operation.DELETE, body));
                        break;
                    case '+':
                        patch.diffs.add(new Diff(Operation.INSERT, body));
                        break;
                    case ' ':
                        patch.diffs.add(new Diff(Operation.EQUAL, body));
                        break;
                    default:
                        throw new IllegalArgumentException("Invalid patch line: " + line);
                }
            }
            patches.add(patch);
        }
        return patches;
    }

    /**
     * Applies the patches in order. Each goes where its expected text stands nearest to its
     * position in the patched text (moved by how far the patches before it landed from theirs); a
     * patch whose expected text is not in the text is left out.
     *
     * @return the new text and, for each patch, whether it was applied
     */
    public Object[] patch_apply(LinkedList<Patch> patches, String text) {
        StringBuilder result = new StringBuilder(text);
        boolean[] applied = new boolean[patches.size()];
        int delta = 0;
        int index = 0;
        for (Patch patch : patches) {
            String source = patch.sourceText();
            String target = patch.targetText();
            int found = nearest(result, source, patch.start2 + delta);
            if (found == -1) {
                // The text lacks this patch's change, so the later positions fall short by its size.
                delta -= target.length() - source.length();
            } else {
                result.replace(found, found + source.length(), target);
                delta = found - patch.start2;
                applied[index] = true;
            }
            index++;
        }
        return new Object[]{result.toString(), applied};
    }

    private static int nearest(StringBuilder text, String source, int expected) {
        int from = Math.max(0, Math.min(expected, text.length()));
        if (source.isEmpty()) {
            return from;
        }
        int after = text.indexOf(source, from);
        int before = text.lastIndexOf(source, from);
        if (after == -1) {
            return before;
        }
        if (before == -1) {
            return after;
        }
        return from - before <= after - from ? before : after;
    }

    private static int start(String start, String length) {
        int value = Integer.parseInt(start);
        return "0".equals(length) ? value : value - 1;
    }

    private static int length(String length) {
        return length.isEmpty() ? 1 : Integer.parseInt(length);
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text.replace("+", "%2B"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
