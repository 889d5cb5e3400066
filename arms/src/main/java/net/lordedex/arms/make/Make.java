/*
 * Defines the quality stamp an item carries, with two codecs: a named-field Codec for saved data
 * and a StreamCodec for the network. Saves hold grade and process by their string ids, while the
 * network sends them as ordinals. Both codecs rebuild the record through its canonical
 * constructor, and withBaseMax copies a stamp with a new durability figure.
 */
package net.lordedex.arms.make;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

/**
 * The stamp inside a made item: its grade, who made it if anyone, its material, the way it was
 * made, the seed of its rolls and the durability it was made with.
 */
public record Make(Grade grade, Optional<Make.Maker> maker, String material, Process process, long seed, int baseMax) {
    /** The player who made a piece. */
    public record Maker(UUID id, String name) {
        public static final Codec<Maker> CODEC = RecordCodecBuilder.create(i -> i.group(
            UUIDUtil.CODEC.fieldOf("uuid").forGetter(Maker::id),
            Codec.STRING.fieldOf("name").forGetter(Maker::name)
        ).apply(i, Maker::new));

        public static final StreamCodec<ByteBuf, Maker> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, Maker::id,
            ByteBufCodecs.STRING_UTF8, Maker::name,
            Maker::new
        );
    }

    /**
     * An unknown id becomes a DataResult error naming the id, so a bad save fails to decode
     * instead of yielding a null grade.
     */
    public static final Codec<Grade> GRADE_CODEC = Codec.STRING.comapFlatMap(id -> {
        var grade = Grade.of(id);
        return grade != null ? DataResult.success(grade) : DataResult.error(() -> "no grade " + id);
    }, Grade::id);

    /**
     * Same as the grade codec: an unknown process id is a decode error, never null.
     */
    public static final Codec<Process> PROCESS_CODEC = Codec.STRING.comapFlatMap(id -> {
        var process = Process.of(id);
        return process != null ? DataResult.success(process) : DataResult.error(() -> "no process " + id);
    }, Process::id);

    // By ordinal on the wire, clamped into range when read.
    private static final StreamCodec<ByteBuf, Grade> GRADE_STREAM = ByteBufCodecs.VAR_INT.map(
        i -> Grade.values()[Math.max(0, Math.min(Grade.values().length - 1, i))], Enum::ordinal);
    /**
     * Clamping means a bad ordinal still reads as some process. Reordering the Process constants
     * changes what every sent ordinal means, and the same holds for Grade.
     */
    public static final StreamCodec<ByteBuf, Process> PROCESS_STREAM = ByteBufCodecs.VAR_INT.map(
        i -> Process.values()[Math.max(0, Math.min(Process.values().length - 1, i))], Enum::ordinal);

    /**
     * Only maker and material may be absent: a missing maker reads as empty and a missing material
     * as "", while grade, process, seed and base_max are required, so losing any of them fails the
     * decode.
     */
    public static final Codec<Make> CODEC = RecordCodecBuilder.create(i -> i.group(
        GRADE_CODEC.fieldOf("grade").forGetter(Make::grade),
        Maker.CODEC.optionalFieldOf("maker").forGetter(Make::maker),
        Codec.STRING.optionalFieldOf("material", "").forGetter(Make::material),
        PROCESS_CODEC.fieldOf("process").forGetter(Make::process),
        Codec.LONG.fieldOf("seed").forGetter(Make::seed),
        Codec.INT.fieldOf("base_max").forGetter(Make::baseMax)
    ).apply(i, Make::new));

    /**
     * Both sides write and read the fields in this order, so entries here must stay in step with
     * the record's fields.
     */
    public static final StreamCodec<ByteBuf, Make> STREAM_CODEC = StreamCodec.composite(
        GRADE_STREAM, Make::grade,
        ByteBufCodecs.optional(Maker.STREAM_CODEC), Make::maker,
        ByteBufCodecs.STRING_UTF8, Make::material,
        PROCESS_STREAM, Make::process,
        ByteBufCodecs.VAR_LONG, Make::seed,
        ByteBufCodecs.VAR_INT, Make::baseMax,
        Make::new
    );

    /**
     * Only the durability figure changes; the grade, maker, material, process and seed carry over,
     * so the piece's rolls stay the same.
     */
    public Make withBaseMax(int base) {
        return new Make(grade, maker, material, process, seed, base);
    }
}
