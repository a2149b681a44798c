/*
 * Resolves the ninja's touches with city obstacles and applies the follow-up effects for a
 * collision. collisionResult walks a priority chain: fall state, invisibility, shell pickup,
 * avatar state, then obstacle type combined with jump or climb status. Each touch ends in exactly
 * one of removal, spending the shell, or a delayed game over. colExtraOp stores the Game it is
 * given in a field that operation later reads for scoring and star display.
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
import com.melverio.game.superman.sprite.city.BadguyCity;
import com.melverio.game.superman.sprite.city.Balcony;
import com.melverio.game.superman.sprite.city.Bird;
import com.melverio.game.superman.sprite.city.Dart;
import com.melverio.game.superman.sprite.city.Flowerpot;
import com.melverio.game.superman.sprite.city.Mammal;
import com.melverio.game.superman.sprite.city.ShellCity;

public class CollisionCityResult implements CollsionResult {

    public void collisionResult(Game _game, Ninja _ninja, IndicatorSprite _indSp, Enemy collisionTarget) {

        // Nothing a falling ninja touches has any effect.
        if (_ninja.getStatus() == NinjaStatus.Falldown) {
            return;
        }
        
        if (collisionTarget == null) {
            return;
        }

        // Invisibility is checked before shell pickup, so an invisible ninja still collects a
        // shell but passes through everything else.
        if (_ninja.getInvisable()) {
            // if ninja is invisable, add Shell only
            if (collisionTarget instanceof ShellCity) {
                if (!_ninja.hasShell())
                    _game.removeEnemy(collisionTarget, true);
            }

        }
        else if (collisionTarget instanceof ShellCity) {
            // Only taken when the ninja wears no shell, so a shell touched while wearing one stays
            // in play.
            if (!_ninja.hasShell())// add Shell for 1 time Only
                _game.removeEnemy(collisionTarget, true);

        }
        else if (_indSp.isAvatar()) {

            // The avatar state clears any remaining obstacle without cost.
            _game.removeEnemy(collisionTarget, true);
        }
        else {
            // Balconies, flowerpots and badguys hurt in any status. The shell, if held, is
            // consumed together with the obstacle; otherwise the game ends after a delay.
            if (collisionTarget instanceof Balcony || collisionTarget instanceof Flowerpot 

            || collisionTarget instanceof BadguyCity) {
                // if ninja is not has Shell , end game
                if (_ninja.hasShell()) {
                    _game.removeEnemy(collisionTarget, true);
                    _ninja.putdownShell();
                    GameActivity.playSound(SoundManager.MusicType.Shell_off);
                }
                else {
                    _game.endGameDelayed();
                }
            }
            else {
                // A jump smashes darts, mammals and birds and adds them to the indicator. Other
                // obstacles reaching here are only removed.
                if (_ninja.getStatus() == NinjaStatus.Jump) {
                    if (collisionTarget instanceof Dart || collisionTarget instanceof Mammal || 
                            collisionTarget instanceof Bird) {
                        // if ninja jump touch Dart , smash Dart
                        _indSp.add(collisionTarget);
                        _game.removeEnemy(collisionTarget, true);
                    }
                    else {
                        _game.removeEnemy(collisionTarget, true);
                    }
                }
                else if (_ninja.getStatus() == NinjaStatus.Climb) {
                    // Climbing into the same three kinds costs the shell, or ends the game if
                    // there is none.
                    if (collisionTarget instanceof Dart || collisionTarget instanceof Mammal || 
                            collisionTarget instanceof Bird) {

                        // if ninja is not has Shell , end game
                        if (_ninja.hasShell()) {
                            _game.removeEnemy(collisionTarget, true);
                            _indSp.add(collisionTarget);
                            _ninja.putdownShell();
                            GameActivity.playSound(SoundManager.MusicType.Shell_off);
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
                    // Any status other than jump or climb clears the obstacle harmlessly.
                    _game.removeEnemy(collisionTarget, true);
                }

            }
        }
    }

    /**
     * No effect except storing the game unless collision is true. The city shell equips the ninja;
     * other obstacles give their score, sound and star type.
     */
    public void colExtraOp(Enemy enemy, boolean collision, Game game) {
        this._game = game;

        if (enemy instanceof ShellCity) {
            if (collision) {
                _game.getNinja().equipShell();
                GameActivity.playSound(SoundManager.MusicType.Shell_on);
            }
        }
        else {
            if (collision) {
                operation(enemy.getScore(), enemy.getMusicType(), enemy.getStarType());
            }
        }
    }

    /**
     * Depends on _game having been set by colExtraOp.
     */
    private void operation(int score, SoundManager.MusicType sound, StarType starType) {
        _game.starCol(score);
        GameActivity.playSound(sound);
        _game.setColStar(starType);
    }

    /**
     * Shared between colExtraOp and operation only.
     */
    private Game _game;
}
