package com.obletor.uyees.feature.other;

public interface WebShowPresenter {
}
