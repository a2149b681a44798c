/*
 * Level-specific spawning. Game asks computeNextY for the next spawn height from lastY and a 0 to
 * 99 roll, and a negative answer skips the tick. decideEnemy then adds enemies at that y.
 */
package com.melverio.game.superman.game.produceEnemy;

import com.melverio.game.superman.game.CacheFactory;
import com.melverio.game.superman.game.Game;

import java.util.Random;

public interface LevelMonsterProduce {

    void decideEnemy(Game _game, CacheFactory _cacheF, long y, Random rnd);

    long computeNextY(Game _game, float maxHeight, Random random, int rand);
}
