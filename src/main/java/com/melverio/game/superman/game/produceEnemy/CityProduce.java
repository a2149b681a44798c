/*
 * Chooses which city obstacles to spawn at a given height and how high the next spawn goes.
 * decideEnemy may first place a black hole in mode 2. Otherwise it picks a row of six cumulative
 * thresholds by the game's Y position and passes them to enemyProduceProbability, which rolls once
 * and adds the matching obstacles through the cache factory. computeNextY separately derives the
 * next spawn height, narrowing the gap as Y grows. The two float fields carry the black-hole
 * spacing between calls, so an instance holds state across one run.
 */
package com.melverio.game.superman.game.produceEnemy;

import com.melverio.game.superman.game.CacheFactory;
import com.melverio.game.superman.game.Game;

import java.util.Random;

public class CityProduce implements LevelMonsterProduce {

    public void decideEnemy(Game _game, CacheFactory _cacheF, long y, Random rnd) {
        // In mode 2, a black hole is added once the score has risen more than distance past the
        // score at the last black hole. The first needs 5000 and each later one 3000, and that
        // call produces nothing else.
        if(_game.atMode2() && _game.getScore() - height > distance){
            distance = 3000;
            height = _game.getScore();
            _game.addEnemy(_cacheF.getBlackHole(y, 2000));
            return;
        }
        
        // Each row gives six cumulative bounds out of 100, for mammal, bird, badguy, flowerpot,
        // balcony and shell. A bound not above the one before it gives that kind no chance. Below
        // 700, every roll gives a clothesline.
        if (_game.getYPosition() < 700) {
            enemyProduceProbability(100,0,0,0,0,0,
                            rnd,_game,_cacheF,y);
        }
        else if (_game.getYPosition() < 1700) {// 700
            enemyProduceProbability(60,0,100,0,0,0,
                    rnd,_game,_cacheF,y);
        }
        else if (_game.getYPosition() < 2000) {// 1700
            enemyProduceProbability(58,0,96,0,0,100,
                    rnd,_game,_cacheF,y);
        }
        else if (_game.getYPosition() < 3500) {// 2000
            // Example: 34,65,96,0,0,100 gives mammal 34%, bird 31% and badguy 31%. Flowerpot and
            // balcony get nothing, since a roll of 96 or more is never below 0, which leaves shell
            // 4%.
            enemyProduceProbability(34,65,96,0,0,100,
                    rnd,_game,_cacheF,y);

        }
        else if (_game.getYPosition() < 18000) {// 3500
            enemyProduceProbability(28,57,72,96,0,100,
                    rnd,_game,_cacheF,y);
        }
        else {
            // Above 18000, every kind can appear: 25, 25, 15, 15, 16 and 4 percent.
            enemyProduceProbability(25,50,65,80,96,100,
                    rnd,_game,_cacheF,y);

        }
    }

    public void enemyProduceProbability(int mammal,int bird,int badguy,int flowerpot
            ,int balcony, int shell,Random rnd,Game _game
            ,CacheFactory _cacheF,long y){
        // A single roll from 0 to 99 is tested against the bounds in order, so each bound only
        // matters if it is higher than the ones before it.
        int randomSelect = rnd.nextInt(100);
        
        if (randomSelect < mammal) {
            int mammalRandom = rnd.nextInt(100);
            // This branch always adds a clothesline. A second roll may add a mammal, with odds
            // that rise with height: 60% above 600, 70% above 10500, 90% above 25500, and none at
            // 600 or below.
            _game.addEnemy(_cacheF.getClothesLine(y, rnd));
            // add Mammal
            if (_game.getYPosition() > 25500) {
                if (mammalRandom < 90) {
                    _game.addEnemy(_cacheF.getMammal(y, rnd, _game
                            .getYPosition()));
                }
            }
            else if (_game.getYPosition() > 10500) {
                if (mammalRandom < 70) {
                    _game.addEnemy(_cacheF.getMammal(y, rnd, _game
                            .getYPosition()));
                }
            }
            else if (_game.getYPosition() > 600) {

                if (mammalRandom < 60) {
                    _game.addEnemy(_cacheF.getMammal(y, rnd, _game
                            .getYPosition()));
                }
            }
        }
        else if (randomSelect < bird) {
            // add bird
            if (_game.getYPosition() < 25500) {
                // From 25500 up, birds are built with 0.55 instead of 0.3.
                _game.addEnemy(_cacheF.getBird(y, rnd, 0.3f));
            }
            else {
                _game.addEnemy(_cacheF.getBird(y, rnd, 0.55f));
            }
        }else if (randomSelect < badguy) { // produce Badguy
            // shootPosition is 250..299, shootRandom 55..94 and shootRandomOffset 70..94, so the
            // low dart gets 25..49.
            int shootPosition = rnd.nextInt(50) + 250;
            boolean shootDirection = rnd.nextBoolean();
            int shootRandom = rnd.nextInt(40) + 55;
            int shootRandomOffset =rnd.nextInt(25) + 70;
            // Below 10000, one dart is thrown. From 10000 on, two darts are thrown at y+20 and
            // y+25, the second using shootRandom-100, which is -45 to -6.
            if(_game.getYPosition() < 10000){
                _game.addEnemy(_cacheF.getBadguy(y, shootDirection));
                _game.addEnemy(_cacheF.getDart(y, shootDirection,
                        _game.getYPosition(), shootPosition,shootRandomOffset-45,57,265));
            }else{
                _game.addEnemy(_cacheF.getBadguy(y, shootDirection));
                _game.addEnemy(_cacheF.getDart(y+20, shootDirection,
                        _game.getYPosition(), shootPosition,shootRandom,58,265));
                _game.addEnemy(_cacheF.getDart(y+25, shootDirection,
                        _game.getYPosition(), shootPosition,shootRandom-100,62,265));
            }
        }else if (randomSelect < flowerpot) { // produce Flowerpot
            _game.addEnemy(_cacheF.getFlowerpot(y, rnd));
        }else if (randomSelect < balcony) { // produce Balcony
            _game.addEnemy(_cacheF.getBalcony(y, rnd));
        }else if (randomSelect < shell) { // produce Shell
            _game.addEnemy(_cacheF.getShellCity(y, rnd));
        }
    }
    
    /**
     * Score at the last black hole, read and updated only by decideEnemy.
     */
    private float height = 0.0f;
    /**
     * Score gap needed before the next black hole: 5000 for the first, then 3000.
     */
    private float distance = 5000.0f;

    /**
     * Returns -1 for no spawn: below 5000 when rand is 50 or more, and below 15000 when rand is 70
     * or more. From 15000 up, it always returns a height.
     */
    public long computeNextY(Game _game,float maxHeight,Random random,int rand) {

        long y = -1;
        // Both values grow by 3 per 1000 of Y. difficultyDelta is capped at 120, reached at Y
        // 40000. difficultyDelta0 is uncapped but only used below 15000, where it stays under 45.
        float difficultyDelta = 0.003f * _game.getYPosition();
        float difficultyDelta0 = 3 * (_game.getYPosition() / 1000.0f);
        float yTmp = 0;

        if (difficultyDelta > 120.0f) {
            difficultyDelta = 120.0f;
        }

        if (_game.getYPosition() < 5000) {
            if (rand < 50) {
                yTmp = maxHeight + 160 - (int) (difficultyDelta0);
                // The spawn is never placed less than 480 above the current position. Example: at
                // Y 2000 with maxHeight 2300, yTmp is 2300+160-6=2454, raised to 2480, so y falls
                // in 2480..2639.
                yTmp = Math.max(yTmp,_game.getYPosition() + 480);
                y = (long) (yTmp + random.nextInt(160));
            }
        }else if (_game.getYPosition() < 15000) {
            if (rand < 70) {
                yTmp = maxHeight + 150 - (int) (difficultyDelta0);
                yTmp = Math.max(yTmp,_game.getYPosition() + 480);
                // The random span shrinks with height; at Y 10000, difficultyDelta0 is 30, so the
                // span is nextInt(130).
                y = (long) (yTmp + random.nextInt(160
                        - (int) (difficultyDelta0)));
            }
        }else {
            // At the cap, the base sits only 25 above maxHeight and the span is nextInt(40), which
            // stays positive since the cap keeps 160 minus the delta at 40 or more.
            yTmp = maxHeight + 145 - difficultyDelta;
            yTmp = Math.max(yTmp,_game.getYPosition() + 480);
            y = (long) (yTmp + random.nextInt(160 - (int) (difficultyDelta)));
        }
        return y;
    }
}
