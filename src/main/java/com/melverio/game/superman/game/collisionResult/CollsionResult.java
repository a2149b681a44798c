/*
 * Level-specific reaction to enemies. Game calls collisionResult on each overlap with the ninja,
 * and colExtraOp on every removal, with collision telling a hit from leaving the screen.
 */
package com.melverio.game.superman.game.collisionResult;

import com.melverio.game.superman.game.Game;
import com.melverio.game.superman.sprite.Enemy;
import com.melverio.game.superman.sprite.IndicatorSprite;
import com.melverio.game.superman.sprite.Ninja;

public interface CollsionResult {

    void collisionResult(Game _game, Ninja _ninja, IndicatorSprite _indSp, Enemy collisionTarget);

    void colExtraOp(Enemy enemy, boolean collision, Game game);
}
