package com.elledor.webtv.basiclib.base;

/**
 * The presenter a screen hands to its base class through createPresenter. The screens here keep
 * their own presenters and return null, so the type carries no members.
 */
public interface BaseIViewPresenter {
}
