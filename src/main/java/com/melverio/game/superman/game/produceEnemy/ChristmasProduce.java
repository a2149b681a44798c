/*
 * Turns one 0 to 99 roll into Christmas enemies at y by testing cumulative thresholds. Each
 * parameter is therefore the upper bound of its band, the values must rise from gift to shell, and
 * a roll at or above shell adds nothing. Difficulty grows with the game's height through the deer
 * chance, the candy speed and the number of snowballs.
 */
package com.melverio.game.superman.game.produceEnemy;

import com.melverio.game.superman.game.CacheFactory;
import com.melverio.game.superman.game.Game;

import java.util.Random;

/** The City bands and rolls with the Christmas sprites. */
public class ChristmasProduce extends CityProduce {

    @Override
    public void enemyProduceProbability(int gift, int candy, int snowMan, int ice,
            int tree, int shell, Random rnd, Game _game,
            CacheFactory _cacheF, long y) {
        int randomSelect = rnd.nextInt(100);
        long yPosition = _game.getYPosition();

        // For example, with thresholds 20 and 35, a roll of 27 fails the gift test and passes
        // candy.
        if (randomSelect < gift) {
            int deerRandom = rnd.nextInt(100);
            _game.addEnemy(_cacheF.getGift(y, rnd));
            // A deer joins the gift 0% of the time up to height 600, 60% above it, 70% above 10500
            // and 90% above 25500.
            int deerChance = yPosition > 25500 ? 90 : yPosition > 10500 ? 70 : yPosition > 600 ? 60 : 0;
            if (deerRandom < deerChance) {
                _game.addEnemy(_cacheF.getDeer(y, rnd, yPosition));
            }
        }
        else if (randomSelect < candy) {
            // Candy moves 3 a tick below height 25500 and 5.5 from there on.
            _game.addEnemy(_cacheF.getCandy(y, rnd, yPosition < 25500 ? 0.3f : 0.55f));
        }
        else if (randomSelect < snowMan) {
            // Shots wait 250 to 299 above the spawn height. The one direction is shared by the
            // snowman and its snowballs, so they start from the same wall.
            int shootPosition = rnd.nextInt(50) + 250;
            boolean shootDirection = rnd.nextBoolean();
            int shootRandom = rnd.nextInt(40) + 55;
            int shootRandomOffset = rnd.nextInt(25) + 70;
            _game.addEnemy(_cacheF.getSnowMan(y, shootDirection));
            // Low down, one ball rises 25 to 49 over 57 ticks. Higher up, two balls start 20 and
            // 25 above the snowman with offsets 55 to 94 and -45 to -6, so they fan out up and
            // down.
            if (yPosition < 10000) {
                _game.addEnemy(_cacheF.getSnowBall(y, shootDirection,
                        yPosition, shootPosition, shootRandomOffset - 45, 57, 265));
            }
            else {
                _game.addEnemy(_cacheF.getSnowBall(y + 20, shootDirection,
                        yPosition, shootPosition, shootRandom, 58, 265));
                _game.addEnemy(_cacheF.getSnowBall(y + 25, shootDirection,
                        yPosition, shootPosition, shootRandom - 100, 62, 265));
            }
        }
        else if (randomSelect < ice) {
            _game.addEnemy(_cacheF.getIce(y, rnd));
        }
        else if (randomSelect < tree) {
            _game.addEnemy(_cacheF.getChristmasTree(y, rnd));
        }
        else if (randomSelect < shell) {
            _game.addEnemy(_cacheF.getShellChiristmas(y, rnd));
        }
    }
}
