/*
 * Adds a marker block to generated structures: after a structure start finishes its placement pass
 * for one chunk, the injected handler reads the structure's registry path, picks one target
 * position from per-structure rules, and writes ExperimentMod.SAFE_POINT there when that position
 * lies in the chunk's box. The handler reads the start's pieces and overall box through shadowed
 * accessors. It relies on two helpers: getPieceName builds searchable text for a piece by
 * reflection, and applyPieceOffset turns a piece-local offset into world coordinates using the
 * piece's rotation. The position is recomputed on every chunk call, so the block lands only in the
 * call whose chunk box contains it.
 */
package com.example.experiment.mixin;

import com.example.experiment.ExperimentMod;

import java.lang.reflect.Modifier;
import java.util.List;

import net.minecraft.class_1923;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2470;
import net.minecraft.class_2794;
import net.minecraft.class_2902;
import net.minecraft.class_2960;
import net.minecraft.class_3195;
import net.minecraft.class_3341;
import net.minecraft.class_3353;
import net.minecraft.class_3421;
import net.minecraft.class_3443;
import net.minecraft.class_3449;
import net.minecraft.class_3790;
import net.minecraft.class_5138;
import net.minecraft.class_5281;
import net.minecraft.class_5819;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Mixin into class_3449; the shadowed methods below bind to the target's own members, so their
 * signatures must match it exactly.
 */
@Mixin(class_3449.class)
public abstract class StructureStartMixin {

    /**
     * Supplies the structure whose registry identifier decides which placement rule applies.
     */
    @Shadow
    public abstract class_3195 method_16656();

    /**
     * Supplies the start's piece list; list order decides which piece wins in every first-match
     * search below.
     */
    @Shadow
    public abstract List<class_3443> method_14963();

    /**
     * Supplies the box of the whole start, used by the rules that work from the overall extent
     * rather than a single piece.
     */
    @Shadow
    public abstract class_3341 method_14969();

    /**
     * Runs at the tail of place, after the chunk's blocks are written, so the marker overwrites
     * whatever generation put at the target; chunkBox and chunkPos describe the chunk handled by
     * this call.
     */
    @Inject(method = "place", at = @At("TAIL"))
    private void onPlace(class_5281 world, class_5138 structureAccessor, class_2794 chunkGenerator, class_5819 random, class_3341 chunkBox, class_1923 chunkPos, CallbackInfo ci) {
        class_3195 structure = this.method_16656();
        if (structure == null)
            return;

        // Looks the structure up in the registry keyed by class_7924.field_41246 to get its
        // identifier; a structure missing from it yields null and the handler stops.
        class_2960 id = world.method_30349().method_30530(class_7924.field_41246).method_10221(structure);
        if (id == null)
            return;

        // Every rule below matches substrings of this path, so one path can satisfy several checks
        // and the first branch in the chain wins.
        String path = id.method_12832();

        // These structure kinds never get a marker, not even the final fallback.
        if (path.contains("shipwreck") || path.contains("buried_treasure") || path.contains("ocean_ruin")
                || path.contains("nether_fossil")) {
            return;
        }

        // An empty piece list ends the handler here, so later pieces.get(0) calls always have an
        // element.
        List<class_3443> pieces = this.method_14963();

        if (pieces.isEmpty())
            return;

        // Determine best position (priority: Specific pieces > Bounding Box Center >
        // First Piece Center)
        class_2338 targetPos = null;

        if (path.contains("desert_pyramid") || path.contains("end_city")) {
            class_3341 box = this.method_14969();
            // Midpoint from min plus half the span: a box from X 10 to 25 gives 10 + 15 / 2 = 17.
            int cx = box.method_35415() + (box.method_35418() - box.method_35415()) / 2;
            int cz = box.method_35417() + (box.method_35420() - box.method_35417()) / 2;
            // End City uses the bottom of the bounding box, desert pyramid uses the heightmap
            int cy;
            if (path.contains("end_city")) {
                // One block above the bottom of the overall box, at its horizontal center.
                cy = box.method_35416() + 1; // 下段中央付近
            } else {
                // Surface height from the heightmap at the center column; this can lie outside the
                // box's vertical range.
                cy = world.method_8624(class_2902.class_2903.field_13203, cx, cz);
            }
            targetPos = new class_2338(cx, cy, cz);
        } else if (path.contains("ancient_city")) {
            // Picks the first piece whose gathered name contains one of the three center names; if
            // none matches, targetPos stays null and the final fallback applies.
            for (class_3443 p : pieces) {
                String pName = getPieceName(p);
                if (pName.contains("city_center_1") || pName.contains("city_center_2")
                        || pName.contains("city_center_3")) {
                    targetPos = applyPieceOffset(p, 2, 8, 20);
                    break;
                }
            }
        } else if (path.contains("bastion_remnant")) {
            // Prefers the first piece whose name contains bridge, else the first piece, so this
            // branch always produces a position.
            class_3443 target = null;
            for (class_3443 p : pieces) {
                String pName = getPieceName(p);
                if (pName.contains("bridge")) {
                    target = p;
                    break;
                }
            }
            if (target == null)
                target = pieces.get(0);

            // Starts at the middle of the chosen piece's box on all three axes.
            class_3341 box = target.method_14935();
            targetPos = new class_2338(
                    box.method_35415() + box.method_35414() / 2,
                    box.method_35416() + box.method_14660() / 2,
                    box.method_35417() + box.method_14663() / 2);

            // The world is only probed when the start point is in this chunk; otherwise the
            // unadjusted center is kept and later skipped by the chunk-box check.
            if (chunkBox.method_14662(targetPos)) {
                // Steps up while the world's block check (method_22347) fails, stopping at the
                // box's top Y.
                while (!world.method_22347(targetPos) && targetPos.method_10264() < box.method_35419()) {
                    targetPos = targetPos.method_10084();
                }
                // Then steps down while the block below passes the check, stopping at the box's
                // bottom Y, so the point settles on the lowest passing cell of that run.
                while (world.method_22347(targetPos.method_10074()) && targetPos.method_10264() > box.method_35416()) {
                    targetPos = targetPos.method_10074();
                }
            }
        } else if (path.contains("fortress")) {
            // Uses the first piece's center column, 5 blocks above its bottom.
            class_3443 target = pieces.get(0);
            class_3341 box = target.method_14935();
            targetPos = new class_2338(
                    box.method_35415() + box.method_35414() / 2,
                    box.method_35416() + 5,
                    box.method_35417() + box.method_14663() / 2);
        } else if (path.contains("jungle_pyramid")) {
            class_3443 target = pieces.get(0);
            class_3341 box = target.method_14935();
            // A piece with no facing is treated as facing field_11043.
            class_2350 dir = target.method_14934();
            if (dir == null)
                dir = class_2350.field_11043;
            int cx = box.method_35415() + box.method_35414() / 2;
            int cz = box.method_35417() + box.method_14663() / 2;
            // Moves 6 blocks along the facing's X and Z steps from the center, at the box bottom;
            // a facing step of (0, -1) turns center Z 40 into 34.
            targetPos = new class_2338(
                    cx + dir.method_10148() * 6,
                    box.method_35416(),
                    cz + dir.method_10165() * 6);
        } else if (path.contains("mansion")) {
            if (!pieces.isEmpty()) {
                targetPos = applyPieceOffset(pieces.get(0), 3, 6, 7);
            }
        } else if (path.contains("igloo")) {
            class_3443 top = null;
            for (class_3443 p : pieces) {
                if (top == null || p.method_14935().method_35416() > top.method_14935().method_35416()) {
                    top = p;
                }
            }
            if (top != null) {
                targetPos = applyPieceOffset(top, 3, 1, 4);
            }
        } else if (path.contains("mineshaft")) {
            class_3443 target = null;
            for (class_3443 p : pieces) {
                if (p instanceof class_3353.class_3357) {
                    target = p;
                    break;
                }
            }

            if (target != null) {
                class_3341 box = target.method_14935();
                targetPos = new class_2338(
                        box.method_35415() + box.method_35414() / 2,
                        box.method_35416() + 1,
                        box.method_35417() + box.method_14663() / 2);
            }
        } else if (path.contains("monument")) {
            class_3443 target = pieces.get(0);
            class_3341 box = target.method_14935();
            class_2350 dir = target.method_14934();
            if (dir == null)
                dir = class_2350.field_11043;
            int cx = box.method_35415() + box.method_35414() / 2;
            int cz = box.method_35417() + box.method_14663() / 2;
            // Moves 26 blocks against the facing from the first piece's center, at the fixed
            // height 40 rather than a box-relative one.
            targetPos = new class_2338(
                    cx - dir.method_10148() * 26,
                    40,
                    cz - dir.method_10165() * 26);
        } else if (path.contains("pillager_outpost") || path.contains("ruined_portal")) {
            class_3341 box = this.method_14969();
            // Uses the max X and max Z corner of the overall box, not its center.
            int cx = box.method_35418(); // Max corner of the bounding box
            int cz = box.method_35420();
            // The corner's height can only be read, and the safe point only set, from the chunk that holds it
            if (cx >> 4 != chunkPos.field_9181 || cz >> 4 != chunkPos.field_9180)
                return;
            // Surface height at the corner column, read from the heightmap.
            int y = world.method_8624(class_2902.class_2903.field_13203, cx, cz);

            // Abort if the surface is very far from the bottom of the box
            if (path.contains("ruined_portal") && Math.abs(y - box.method_35416()) > 15) {
                return;
            }
            targetPos = new class_2338(cx, y, cz);
        } else if (path.contains("stronghold")) {
            // Takes the first piece of type class_3421.class_3428; if none exists, no marker is
            // placed since the fallback excludes strongholds.
            class_3443 target = null;
            for (class_3443 p : pieces) {
                if (p instanceof class_3421.class_3428) {
                    target = p;
                    break;
                }
            }

            if (target != null) {
                class_3341 box = target.method_14935();
                class_2350 dir = target.method_14934();
                int posX = 0, posZ = 0;
                // With no facing, the position matches the field_11035 case: 5 in from min X and 1
                // in from min Z.
                if (dir == null) {
                    posX = box.method_35415() + 5;
                    posZ = box.method_35417() + 1;
                } else {
                    // Each facing puts the point 5 blocks along one edge and 1 block in from the
                    // opposite edge; a facing not listed leaves X and Z at 0.
                    switch (dir) {
                        case field_11043 -> {
                            posX = box.method_35415() + 5;
                            posZ = box.method_35420() - 1;
                        }
                        case field_11035 -> {
                            posX = box.method_35415() + 5;
                            posZ = box.method_35417() + 1;
                        }
                        case field_11039 -> {
                            posX = box.method_35418() - 1;
                            posZ = box.method_35417() + 5;
                        }
                        case field_11034 -> {
                            posX = box.method_35415() + 1;
                            posZ = box.method_35417() + 5;
                        }
                        default -> {
                        }
                    }
                }
                // One block above the piece's bottom for every facing.
                targetPos = new class_2338(posX, box.method_35416() + 1, posZ);
            }
        } else if (path.contains("swamp_hut")) {
            class_3443 target = pieces.get(0);
            class_3341 box = target.method_14935();
            class_2350 dir = target.method_14934();
            // A piece with no facing is treated as facing field_11043.
            if (dir == null)
                dir = class_2350.field_11043;
            int cx = box.method_35415() + box.method_35414() / 2;
            int cz = box.method_35417() + box.method_14663() / 2;
            // Offset 3 blocks against the facing direction
            targetPos = new class_2338(
                    cx + dir.method_10148() * -3,
                    box.method_35416() + 2,
                    cz + dir.method_10165() * -3);
        } else if (path.contains("trial_chambers")) {
            // Use the first intersection piece found
            targetPos = null;
            // Each piece is tested against all three names in turn, so the first piece in list
            // order with any intersection name decides the offset.
            for (class_3443 p : pieces) {
                String pName = getPieceName(p);
                if (pName.contains("intersection_1")) {
                    targetPos = applyPieceOffset(p, 9, 11, 9);
                    break;
                } else if (pName.contains("intersection_2")) {
                    targetPos = applyPieceOffset(p, 13, 3, 4);
                    break;
                } else if (pName.contains("intersection_3")) {
                    targetPos = applyPieceOffset(p, 11, 20, 10);
                    break;
                }
            }
        } else if (path.contains("village")) {
            targetPos = null;
            // Same first-match scan as above over village center names; every offset comes from
            // applyPieceOffset, so it follows the piece's rotation.
            for (class_3443 p : pieces) {
                String pName = getPieceName(p);
                if (pName.contains("desert_meeting_point_1")) {
                    targetPos = applyPieceOffset(p, 10, 1, 2);
                    break;
                } else if (pName.contains("desert_meeting_point_2")) {
                    targetPos = applyPieceOffset(p, 2, 1, 2);
                    break;
                } else if (pName.contains("desert_meeting_point_3")) {
                    targetPos = applyPieceOffset(p, 3, 1, 9);
                    break;
                } else if (pName.contains("plains_fountain_01")) {
                    targetPos = applyPieceOffset(p, 1, 1, 4);
                    break;
                } else if (pName.contains("plains_meeting_point_1")) {
                    targetPos = applyPieceOffset(p, 1, 1, 5);
                    break;
                } else if (pName.contains("plains_meeting_point_2")) {
                    targetPos = applyPieceOffset(p, 2, 1, 6);
                    break;
                } else if (pName.contains("plains_meeting_point_3")) {
                    targetPos = applyPieceOffset(p, 2, 1, 5);
                    break;
                } else if (pName.contains("savanna_meeting_point_1")) {
                    targetPos = applyPieceOffset(p, 6, 1, 4);
                    break;
                } else if (pName.contains("savanna_meeting_point_2")) {
                    targetPos = applyPieceOffset(p, 2, 1, 5);
                    break;
                } else if (pName.contains("savanna_meeting_point_3")) {
                    targetPos = applyPieceOffset(p, 6, 1, 5);
                    break;
                } else if (pName.contains("savanna_meeting_point_4")) {
                    targetPos = applyPieceOffset(p, 1, 1, 4);
                    break;
                } else if (pName.contains("snowy_meeting_point_1")) {
                    targetPos = applyPieceOffset(p, 3, 1, 2);
                    break;
                } else if (pName.contains("snowy_meeting_point_2")) {
                    targetPos = applyPieceOffset(p, 9, 1, 4);
                    break;
                } else if (pName.contains("snowy_meeting_point_3")) {
                    targetPos = applyPieceOffset(p, 3, 1, 3);
                    break;
                } else if (pName.contains("taiga_meeting_point_1")) {
                    targetPos = applyPieceOffset(p, 4, 1, 3);
                    break;
                } else if (pName.contains("taiga_meeting_point_2")) {
                    targetPos = applyPieceOffset(p, 4, 3, 6);
                    break;
                }
            }
        }

        // Final Fallback
        if (targetPos == null && !pieces.isEmpty()) {
            // Listed structures skip the fallback, so an unmatched mineshaft or stronghold gets no
            // marker.
            if (path.contains("mineshaft") || path.contains("stronghold") || path.contains("bastion_remnant")
                    || path.contains("pillager_outpost") || path.contains("ruined_portal")) {
                // These structures get no fallback position
                return;
            }
            // Fallback: center column of the first piece, one block above its bottom.
            class_3443 firstPiece = pieces.get(0);
            class_3341 box = firstPiece.method_14935();
            targetPos = new class_2338(
                    box.method_35415() + box.method_35414() / 2,
                    box.method_35416() + 1,
                    box.method_35417() + box.method_14663() / 2);
        }

        if (targetPos != null) {
            // Only set the block if it's within the current chunk's box
            if (chunkBox.method_14662(targetPos)) {
                world.method_8652(targetPos, ExperimentMod.SAFE_POINT.method_9564(), 3);
            } else if (path.contains("swamp_hut")) {
                try {
                    world.method_8652(targetPos, ExperimentMod.SAFE_POINT.method_9564(), 3);
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Resolves the piece's rotation from up to three sources, then maps the piece-local offset (x,
     * y, z) into world coordinates inside the piece's box; y is always added to the box bottom. A
     * NONE rotation counts as unresolved, so each later source may replace it. Any exception, a
     * null rotation or a null box falls through to the plain unrotated offset from the box's min
     * corner.
     */
    private class_2338 applyPieceOffset(class_3443 piece, int x, int y, int z) {
        try {
            class_2470 rotation = null;
            if (piece instanceof class_3790 poolPiece) {
                // Pool pieces carry their own rotation, which is tried first.
                rotation = poolPiece.method_16888();
            }

            // Fallback to internal rotation (from SimpleStructurePiece hint mixin)
            if (rotation == null || rotation == class_2470.field_11467) {
                // Otherwise the rotation comes from the placement data exposed by
                // SimpleStructurePieceMixin, when the piece implements it.
                if (piece instanceof SimpleStructurePieceMixin mixin) {
                    var data = mixin.getPlacementData();
                    if (data != null) {
                        rotation = data.method_15113();
                    }
                }
            }

            // Fallback to orientation direction
            if (rotation == null || rotation == class_2470.field_11467) {
                class_2350 dir = piece.method_14934();
                if (dir != null) {
                    // Last source: the facing maps to a rotation; field_11043 and any unlisted
                    // facing map to NONE, and a null facing leaves rotation unchanged.
                    switch (dir) {
                        case field_11035 -> rotation = class_2470.field_11464; // CLOCKWISE_180
                        case field_11039 -> rotation = class_2470.field_11465; // COUNTERCLOCKWISE_90
                        case field_11034 -> rotation = class_2470.field_11463; // CLOCKWISE_90
                        default -> rotation = class_2470.field_11467;
                    }
                }
            }

            class_3341 box = piece.method_14935();

            // Check the placement data hint again
            if ((rotation == null || rotation == class_2470.field_11467)
                    && piece instanceof SimpleStructurePieceMixin mixin) {
                var data = mixin.getPlacementData();
                if (data != null)
                    rotation = data.method_15113();
            }

            if (rotation != null && box != null) {
                int dx = 0;
                int dz = 0;

                if (rotation == class_2470.field_11467) { // NONE
                    dx = box.method_35415() + x;
                    dz = box.method_35417() + z;
                } else if (rotation == class_2470.field_11463) { // CLOCKWISE_90
                    // Clockwise 90 swaps axes: with box X 100 to 115, min Z 200, x 2 and z 5, the
                    // result is X 115 - 5 = 110 and Z 200 + 2 = 202.
                    dx = box.method_35418() - z;
                    dz = box.method_35417() + x;
                } else if (rotation == class_2470.field_11464) { // CLOCKWISE_180
                    // A half turn mirrors both offsets from the max corner.
                    dx = box.method_35418() - x;
                    dz = box.method_35420() - z;
                } else if (rotation == class_2470.field_11465) { // COUNTERCLOCKWISE_90
                    // Counterclockwise 90 takes X from min X plus z and Z from max Z minus x.
                    dx = box.method_35415() + z;
                    dz = box.method_35420() - x;
                }
                // Logs every resolved position at info level, including the gathered piece name.
                var pos = new class_2338(dx, box.method_35416() + y, dz);
                ExperimentMod.LOGGER.info("Piece offset applied: " + getPieceName(piece) + " -> " + pos);
                return pos;
            }
        } catch (Exception e) {
            // Errors are logged and the plain offset below is returned instead.
            ExperimentMod.LOGGER.error("Failed to apply piece offset", e);
        }
        // Fallback to simple offset if rotation fails
        return new class_2338(
                piece.method_14935().method_35415() + x,
                piece.method_14935().method_35416() + y,
                piece.method_14935().method_35417() + z);
    }

    /**
     * Builds a text for substring matching: the piece's toString followed by values from every
     * instance field of its class and superclasses. Identifier fields add their path, strings add
     * themselves, and values whose class name contains Either add their toString. Values whose
     * class name contains PoolElement add their toString plus each Either-valued field of that
     * element, static ones included. Fields that cannot be read are skipped, so the text may hold
     * only the toString.
     */
    private String getPieceName(class_3443 p) {
        StringBuilder name = new StringBuilder(p.toString());
        try {
            // Check fields of the class and all its superclasses
            Class<?> current = p.getClass();
            while (current != null && current != Object.class) {
                for (var f : current.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers())) {
                        try {
                            // Opening private fields can throw, for example under module access
                            // rules; the per-field catch skips just that field.
                            f.setAccessible(true);
                            Object val = f.get(p);
                            if (val != null) {
                                if (val instanceof class_2960 valId) {
                                    name.append(" ").append(valId.method_12832());
                                } else if (val instanceof String valString) {
                                    name.append(" ").append(valString);
                                } else if (val.getClass().getName().contains("Either")) {
                                    name.append(" ").append(val.toString());
                                } else if (val.getClass().getName().contains("PoolElement")) {
                                    name.append(" ").append(val.toString());
                                    // Also collect the pool element's Either-typed fields
                                    for (var pf : val.getClass().getDeclaredFields()) {
                                        pf.setAccessible(true);
                                        Object pVal = pf.get(val);
                                        if (pVal != null && pVal.getClass().getName().contains("Either")) {
                                            name.append(" ").append(pVal.toString());
                                        }
                                    }
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }
                // Walks up the hierarchy until Object, so inherited fields are gathered as well.
                current = current.getSuperclass();
            }
        } catch (Exception e) {
        }
        return name.toString();
    }

}
