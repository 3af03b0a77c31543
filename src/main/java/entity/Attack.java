/*
 * Damage record holding an amount, a centre point and a hitbox. Callers test the hitbox against
 * targets and then call dealDamage, which lowers life points (floored at 0) and starts the
 * target's invincibility window; targets that are still invincible are skipped.
 */
package entity;

import environnement.Coordonnees;
import environnement.HitBox;

public class Attack {
    int damage;
    Coordonnees coordCentre;
    HitBox hitBox;

    public Attack(int damage, Coordonnees coordCentre, HitBox hitBox) {
        this.damage = damage;
        this.coordCentre = coordCentre;
        this.hitBox = hitBox;
    }

    /**
     * inflige des degats a l'entite et update des invincibilites, si elle n'est pas invincible
     *
     * @param entity : Une entite
     */
    public void dealDamage(Entity entity) {
        // Example: 5 damage against 3 life points leaves 0, not -2. nbFramesInvincible then has to
        // count back down to 0 before another hit can land.
        if (entity.nbFramesInvincible == 0) {
            entity.setNbLifePoints(Math.max(entity.getNbLifePoints() - damage, 0));

            entity.nbFramesInvincible = entity.nbMaxFramesInvicible;
        }
    }

    public HitBox getHitBox() {
        return hitBox;
    }

}
