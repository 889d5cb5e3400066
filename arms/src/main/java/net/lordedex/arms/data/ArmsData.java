package net.lordedex.arms.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.registries.datamaps.DataMapType;
import net.neoforged.neoforge.registries.datamaps.RegisterDataMapTypesEvent;
import net.lordedex.arms.rule.DamageKind;
import net.lordedex.arms.rule.Protection;
import net.lordedex.arms.rule.WeaponKind;
import net.lordedex.arms.rule.Zone;

/**
 * The mod's three data maps - a {@link Protection} on armour, the {@link WeaponData weapon sheet}
 * on melee weapons and the {@link Ballistics ballistic sheet} on firearms - and the damage-type
 * tags that sort whatever hurt into a {@link DamageKind}.
 */
public final class ArmsData {

	/** A zone of the body, read by its id. */
	private static final Codec<Zone> ZONE = Codec.STRING.comapFlatMap(id -> Optional.ofNullable(Zone.of(id))
			.map(DataResult::success)
			.orElseGet(() -> DataResult.error(() -> "no zone called " + id)), Zone::id);

	/** A kind of damage, read by its id. */
	private static final Codec<DamageKind> KIND = Codec.STRING.comapFlatMap(id -> Optional.ofNullable(DamageKind.of(id))
			.map(DataResult::success)
			.orElseGet(() -> DataResult.error(() -> "no kind of damage called " + id)), DamageKind::id);

	/** A kind of weapon, read like {@link #KIND} reads damage. */
	private static final Codec<WeaponKind> WEAPON_KIND = Codec.STRING
			.comapFlatMap(id -> Optional.ofNullable(WeaponKind.of(id)).map(DataResult::success)
					.orElseGet(() -> DataResult.error(() -> "no kind of weapon called " + id)), WeaponKind::id);

	/** A share between none (0) and all (1). */
	private static final Codec<Double> SHARE = Codec.doubleRange(0.0, 1.0);

	/** The share of a blunt blow that gets through when the entry does not say. */
	private static final double DEFAULT_BLUNT_THROUGH = 0.5;

	/**
	 * The highest armour class the protection codec accepts; an entry above it fails to decode.
	 */
	private static final int MAX_CLASS = 6;

	/**
	 * Sits below MAX_CLASS, so decoded entries may carry a class above it.
	 */
	public static final int TOP_CLASS = 4;

	/**
	 * Duplicate zones collapse into one. The empty cases are built separately because
	 * EnumSet.copyOf and the EnumMap copy constructor throw on an empty collection that is not
	 * already an enum set or map.
	 */
	public static final Codec<Protection> PROTECTION_CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.intRange(0, MAX_CLASS).fieldOf("class").forGetter(Protection::armourClass),
			ZONE.listOf().fieldOf("zones").forGetter(p -> List.copyOf(p.zones())),
			Codec.unboundedMap(KIND, SHARE).optionalFieldOf("resist", Map.of()).forGetter(Protection::resist),
			SHARE.optionalFieldOf("blunt_through", DEFAULT_BLUNT_THROUGH).forGetter(Protection::bluntThrough))
			.apply(i, (armourClass, zones, resist, through) -> new Protection(armourClass,
					zones.isEmpty() ? Set.of() : EnumSet.copyOf(zones),
						resist.isEmpty() ? Map.of() : new EnumMap<>(resist), through)));

	/**
	 * Only kind is required; a missing pen or spread decodes to an empty Optional, and a negative
	 * pen is rejected.
	 */
	public static final Codec<WeaponData> WEAPON_CODEC = RecordCodecBuilder.create(i -> i.group(
			WEAPON_KIND.fieldOf("kind").forGetter(WeaponData::kind),
			Codec.intRange(0, Integer.MAX_VALUE).optionalFieldOf("pen").forGetter(WeaponData::pen),
			SHARE.optionalFieldOf("spread").forGetter(WeaponData::spread))
			.apply(i, WeaponData::new));

	/**
	 * Unlike the weapon sheet, pen is required here; a ballistic entry without it fails to decode.
	 */
	public static final Codec<Ballistics> BALLISTICS_CODEC = RecordCodecBuilder.create(i -> i.group(
			Codec.intRange(0, Integer.MAX_VALUE).fieldOf("pen").forGetter(Ballistics::pen),
			SHARE.optionalFieldOf("spread").forGetter(Ballistics::spread),
			Codec.BOOL.optionalFieldOf("rifle").forGetter(Ballistics::rifle))
			.apply(i, Ballistics::new));

	/**
	 * Synced to clients with the same codec; false lets a client that lacks this map still
	 * connect.
	 */
	public static final DataMapType<Item, Protection> PROTECTION = DataMapType.builder(id("protection"),
					Registries.ITEM, PROTECTION_CODEC)
			.synced(PROTECTION_CODEC, false).build();

	public static final DataMapType<Item, WeaponData> WEAPON = DataMapType.builder(id("weapon"), Registries.ITEM, WEAPON_CODEC)
			.synced(WEAPON_CODEC, false).build();

	public static final DataMapType<Item, Ballistics> BALLISTICS = DataMapType.builder(id("ballistics"), Registries.ITEM,
					BALLISTICS_CODEC)
			.synced(BALLISTICS_CODEC, false).build();

	/** The damage-type tags that name the kinds of damage. */
	public static final TagKey<DamageType> SLASH = damageTag("slash");
	public static final TagKey<DamageType> PIERCE = damageTag("pierce");
	public static final TagKey<DamageType> BLUNT = damageTag("blunt");

	/** Damage from firearms, read before the other kinds. */
	public static final TagKey<DamageType> BALLISTIC = damageTag("ballistic");

	/** Items tagged as padding. */
	public static final TagKey<Item> PADDING = TagKey.create(Registries.ITEM, id("padding"));

	private ArmsData() {
	}

	/**
	 * All three maps must be registered here, or their data files are not loaded.
	 */
	public static void register(RegisterDataMapTypesEvent event) {
		event.register(PROTECTION);
		event.register(WEAPON);
		event.register(BALLISTICS);
	}

	/** The protection sheet of an item, or null when it has none. */
	public static Protection protectionOf(ItemStack stack) {
		// Empty stacks give null before any lookup; an item without an entry gives null as well.
		return stack.isEmpty() ? null : stack.getItemHolder().getData(PROTECTION);
	}

	public static WeaponData weaponOf(ItemStack stack) {
		return stack.isEmpty() ? null : stack.getItemHolder().getData(WEAPON);
	}

	public static Ballistics ballisticsOf(ItemStack stack) {
		return stack.isEmpty() ? null : stack.getItemHolder().getData(BALLISTICS);
	}

	/**
	 * The kind of damage a source is tagged with, or null when it carries none of the tags.
	 * Ballistic comes before pierce, pierce before blunt and blunt before slash.
	 */
	public static DamageKind taggedKind(DamageSource source) {
		// The order decides sources carrying several of these tags, so reordering changes their
		// kind.
		if (source.is(BALLISTIC)) return DamageKind.BALLISTIC;
		if (source.is(PIERCE)) return DamageKind.PIERCE;
		if (source.is(BLUNT)) return DamageKind.BLUNT;
		return source.is(SLASH) ? DamageKind.SLASH : null;
	}

	private static TagKey<DamageType> damageTag(String path) {
		return TagKey.create(Registries.DAMAGE_TYPE, id(path));
	}

	private static ResourceLocation id(String path) {
		// Every data map and tag id in the mod shares this namespace, so data files must use it
		// too.
		return ResourceLocation.fromNamespaceAndPath("polis_arms", path);
	}
}
