// Stand-in for MagicIndicator's IPagerIndicator: the app's adapters return none, so it has no members.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator {
}
