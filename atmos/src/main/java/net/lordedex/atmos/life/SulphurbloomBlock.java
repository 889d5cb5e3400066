package net.lordedex.atmos.life;

import net.minecraft.world.level.block.CropBlock;

/**
 * Sulphurbloom: the crop of the foul air. It grows and takes bonemeal
 * wherever a crop may, sealed or not, lamp or not.
 */
public final class SulphurbloomBlock extends CropBlock {

    /**
     * All behaviour is CropBlock's; this class only gives the crop its own block type.
     */
    public SulphurbloomBlock(Properties props) {
        super(props);
    }
}
