/*
 * Decides what happens when the ninja touches an obstacle in the Christmas level, and applies
 * score, sound and shell effects for a collision. collisionResult picks one outcome per touch:
 * remove the obstacle, spend the shell as a one-hit shield, or end the game after a delay. Its
 * checks run in a fixed priority order, so gifts, invisibility, shells and the avatar state all
 * take precedence over obstacle type and ninja status. colExtraOp is a separate entry point that
 * stores the Game in a field; operation reads that field, so it only works after colExtraOp has
 * set it.
 */
package com.melverio.game.superman.game.collisionResult;

import com.melverio.game.basic.sound.SoundManager;
import com.melverio.game.superman.game.Game;
import com.melverio.game.superman.game.GameActivity;
import com.melverio.game.superman.sprite.Enemy;
import com.melverio.game.superman.sprite.IndicatorSprite;
import com.melverio.game.superman.sprite.Ninja;
import com.melverio.game.superman.sprite.NinjaStatus;
import com.melverio.game.superman.sprite.StarType;
import com.melverio.game.superman.sprite.christmas.Candy;
import com.melverio.game.superman.sprite.christmas.ChristmasTree;
import com.melverio.game.superman.sprite.christmas.Deer;
import com.melverio.game.superman.sprite.christmas.Gift;
import com.melverio.game.superman.sprite.christmas.Ice;
import com.melverio.game.superman.sprite.christmas.ShellChiristmas;
import com.melverio.game.superman.sprite.christmas.SnowBall;
import com.melverio.game.superman.sprite.christmas.SnowMan;

public class CollisionChristmasResult implements CollsionResult {

    public void collisionResult(Game _game, Ninja _ninja, IndicatorSprite _indSp, Enemy collisionTarget) {
        // A falling ninja ignores every collision, including gifts and shells.
        if (_ninja.getStatus() == NinjaStatus.Falldown) {
            return;
        }
        
        if (collisionTarget == null) {
            return;
        }

        // Gifts are collected in every state, even while invisible, because this check comes
        // before the invisibility check.
        if (collisionTarget instanceof Gift) {
            _game.removeEnemy(collisionTarget, true);
        }
        else if (_ninja.getInvisable()) {
            //if ninja is invisable, add Shell only
            if (collisionTarget instanceof ShellChiristmas) {
                // While invisible, only a shell can be picked up, and only when none is held.
                // Every other obstacle passes through untouched.
                if (!_ninja.hasShell())
                    _game.removeEnemy(collisionTarget, true);
            }
        }
        else if (collisionTarget instanceof ShellChiristmas) {
            // A second shell is ignored and stays in play, so at most one is worn at a time.
            if (!_ninja.hasShell())// add Shell for 1 time Only
                _game.removeEnemy(collisionTarget, true);

        }
        else if (_indSp.isAvatar()) {

            // In the indicator's avatar state, any remaining obstacle is removed with no penalty.
            _game.removeEnemy(collisionTarget, true);
        }
        else {
            // Ice, snowmen and trees are hazards whatever the ninja's status. A held shell absorbs
            // one hit and is dropped; without one, the game ends after a delay.
            if (collisionTarget instanceof Ice || collisionTarget instanceof SnowMan || 
                    collisionTarget instanceof ChristmasTree) {

                if (_ninja.hasShell()) {
                    _game.removeEnemy(collisionTarget, true);
                    _ninja.putdownShell();
                    GameActivity.playSound(SoundManager.MusicType.Chr_Shell_off);
                }
                else {
                    _game.endGameDelayed();
                }
            }
            else {
                // Jumping into a snowball, deer or candy smashes it and records it in the
                // indicator; any other obstacle is simply removed.
                if (_ninja.getStatus() == NinjaStatus.Jump) {
                    if (collisionTarget instanceof SnowBall || collisionTarget instanceof Deer || 
                            collisionTarget instanceof Candy) {
                        _indSp.add(collisionTarget);
                        _game.removeEnemy(collisionTarget, true);
                    }
                    else {
                        _game.removeEnemy(collisionTarget, true);
                    }
                }
                else if (_ninja.getStatus() == NinjaStatus.Climb) {
                    // While climbing, these same three are dangerous. With a shell, the obstacle
                    // is removed, recorded and the shell spent; otherwise the game ends.
                    if (collisionTarget instanceof SnowBall || collisionTarget instanceof Deer || 
                            collisionTarget instanceof Candy) {
                        if (_ninja.hasShell()) {
                            _game.removeEnemy(collisionTarget, true);
                            _indSp.add(collisionTarget);
                            _ninja.putdownShell();
                            GameActivity.playSound(SoundManager.MusicType.Chr_Shell_off);
                        }
                        else {
                            _game.endGameDelayed();
                        }
                    }
                    else {
                        _game.removeEnemy(collisionTarget, true);
                    }

                }
                else {
                    // Any other ninja status removes the obstacle with no penalty.
                    _game.removeEnemy(collisionTarget, true);
                }

            }
        }
    }

    /**
     * Does nothing beyond storing the game when collision is false. A shell equips the ninja with
     * the Christmas shell sound; any other obstacle adds its own score, sound and star type.
     */
    public void colExtraOp(Enemy enemy, boolean collision, Game game) {
        this._game = game;

        if (enemy instanceof ShellChiristmas) {
            if (collision) {
                _game.getNinja().equipShell();
                GameActivity.playSound(SoundManager.MusicType.Chr_Shell_on);
            }
        }
        else {

            if (collision) {
                operation(enemy.getScore(), enemy.getMusicType(), enemy.getStarType());
            }
        }
    }

    /**
     * Uses the _game field set by colExtraOp, not a parameter, so it must not run before that
     * method.
     */
    private void operation(int score, SoundManager.MusicType sound, StarType starType) {
        _game.starCol(score);
        GameActivity.playSound(sound);
        _game.setColStar(starType);
    }

    /**
     * Written on every colExtraOp call and read only by operation; collisionResult uses its own
     * Game parameter instead.
     */
    private Game _game;
}
