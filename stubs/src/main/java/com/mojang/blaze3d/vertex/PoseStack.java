// Stand-in for the game's PoseStack.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    // Depth (z) is dropped: drawing is flat.
    public record Pose(float x, float y, float scaleX, float scaleY) {
    }

    private final Deque<Pose> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new Pose(0f, 0f, 1f, 1f));
    }

    public void pushPose() {
        poses.push(poses.peek());
    }

    public void popPose() {
        poses.pop();
    }

    /**
     * The z argument is ignored here; the game's PoseStack translates along z as well.
     */
    public void translate(float x, float y, float z) {
        final var p = poses.pop();
        poses.push(new Pose(p.x + x * p.scaleX, p.y + y * p.scaleY, p.scaleX, p.scaleY));
    }

    public void scale(float x, float y, float z) {
        final var p = poses.pop();
        poses.push(new Pose(p.x, p.y, p.scaleX * x, p.scaleY * y));
    }

    public Pose last() {
        return poses.peek();
    }
}
